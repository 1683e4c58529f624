/*
 * Reads and writes MissionDoneItemDto as a JSON object with six required keys, following the same
 * scheme as the doing-item adapter but with only Int and String delegates. fromJson matches keys
 * by their index in options and keeps each decoded value in a local. It skips unknown keys and
 * builds the DTO after the closing brace, but only when all six keys were seen. toJson emits the
 * keys in the table's order.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionDoneItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDoneItemDto>() {

    /**
     * The index order here must match the when branches: id is 0 and cardIcon is 5.
     */
    private val options = JsonReader.Options.of(
        "id",
        "cardBackgroundColor",
        "title",
        "descriptionIcon",
        "descriptionText",
        "cardIcon"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    /**
     * Shared by the five String properties, even though it is requested under the name
     * cardBackgroundColor.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cardBackgroundColor")

    /**
     * Never returns null. A null value for a present key throws unexpectedNull, an absent key
     * throws missingProperty after the loop, and a JSON null in place of the object fails at
     * beginObject.
     */
    override fun fromJson(reader: JsonReader): MissionDoneItemDto? {
        var id: Int? = null
        var cardBackgroundColor: String? = null
        var title: String? = null
        var descriptionIcon: String? = null
        var descriptionText: String? = null
        var cardIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one in the object wins.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cardBackgroundColor =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardBackgroundColor", "cardBackgroundColor", reader
                    )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> descriptionIcon =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "descriptionIcon",
                        "descriptionIcon",
                        reader
                    )

                4 -> descriptionText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "descriptionText",
                        "descriptionText",
                        reader
                    )

                5 -> cardIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardIcon", "cardIcon", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so skipName must come
                    // before skipValue, which discards the value whole, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object holding only {"title":"t"} fails on id first
        // rather than on the other four missing keys.
        return MissionDoneItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            cardBackgroundColor = cardBackgroundColor ?: throw Util.missingProperty(
                "cardBackgroundColor",
                "cardBackgroundColor",
                reader
            ),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            descriptionIcon = descriptionIcon ?: throw Util.missingProperty(
                "descriptionIcon",
                "descriptionIcon",
                reader
            ),
            descriptionText = descriptionText ?: throw Util.missingProperty(
                "descriptionText",
                "descriptionText",
                reader
            ),
            cardIcon = cardIcon ?: throw Util.missingProperty(
                "cardIcon",
                "cardIcon",
                reader
            )
        )
    }

    /**
     * Throws on a null DTO instead of writing JSON null; wrapping the adapter with nullSafe() is
     * the way to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: MissionDoneItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("cardBackgroundColor")
        stringAdapter.toJson(writer, value_.cardBackgroundColor)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("descriptionIcon")
        stringAdapter.toJson(writer, value_.descriptionIcon)
        writer.name("descriptionText")
        stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("cardIcon")
        stringAdapter.toJson(writer, value_.cardIcon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MissionDoneItemDto)"
    }
}

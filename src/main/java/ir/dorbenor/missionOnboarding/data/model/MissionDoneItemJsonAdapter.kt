/*
 * Maps JSON objects to and from MissionDoneItem with Moshi's streaming reader and writer. Two
 * shared field adapters taken from the supplied Moshi, one for Int and one for String, do the
 * per-value work in both directions. fromJson matches keys against a six-entry options table,
 * keeps each value in a nullable local and skips unknown keys. It requires all six keys to be
 * present and non-null before constructing the item, and toJson emits the same six keys in table
 * order.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class MissionDoneItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDoneItem>() {

    /**
     * Order defines the indices the fromJson branches switch on: "id" is 0 and "cardIcon" is 5,
     * and any change here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "cardBackgroundColor",
        "title",
        "descriptionIcon",
        "descriptionText",
        "cardIcon"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id"
    )

    /**
     * Used for all five string fields, not just cardBackgroundColor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardBackgroundColor")

    /**
     * Capacity 37 covers the 21-character prefix, the 15-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MissionDoneItem").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MissionDoneItem {
        var id: Int? = null
        var cardBackgroundColor: String? = null
        var title: String? = null
        var descriptionIcon: String? = null
        var descriptionText: String? = null
        var cardIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                }
                1 -> {
                    cardBackgroundColor = this.stringAdapter.fromJson(reader)
                    if (cardBackgroundColor == null) {
                        throw Util.unexpectedNull("cardBackgroundColor",
                            "cardBackgroundColor", reader)
                    }

                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                }
                3 -> {
                    descriptionIcon = this.stringAdapter.fromJson(reader)
                    if (descriptionIcon == null) {
                        throw Util.unexpectedNull("descriptionIcon",
                            "descriptionIcon", reader)
                    }

                }
                4 -> {
                    descriptionText = this.stringAdapter.fromJson(reader)
                    if (descriptionText == null) {
                        throw Util.unexpectedNull("descriptionText",
                            "descriptionText", reader)
                    }

                }
                5 -> {
                    cardIcon = this.stringAdapter.fromJson(reader)
                    if (cardIcon == null) {
                        throw Util.unexpectedNull("cardIcon", "cardIcon", reader)
                    }

                }
                -1 -> {
                    // Skips a key outside the table together with its value, however deeply
                    // nested, so unrelated fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in table order, so if id and cardIcon are both absent the exception names id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (cardBackgroundColor == null) {
            throw Util.missingProperty("cardBackgroundColor", "cardBackgroundColor", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (descriptionIcon == null) {
            throw Util.missingProperty("descriptionIcon", "descriptionIcon", reader)
        }
        if (descriptionText == null) {
            throw Util.missingProperty("descriptionText", "descriptionText", reader)
        }
        if (cardIcon == null) {
            throw Util.missingProperty("cardIcon", "cardIcon", reader)
        }
        return MissionDoneItem(
            id = id.toInt(),
            cardBackgroundColor = cardBackgroundColor,
            title = title,
            descriptionIcon = descriptionIcon,
            descriptionText = descriptionText,
            cardIcon = cardIcon
        )
    }

    /**
     * Null input throws instead of writing a JSON null; nullSafe() provides that handling.
     * Otherwise each field is written under the key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: MissionDoneItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("cardBackgroundColor")
        this.stringAdapter.toJson(writer, value_.cardBackgroundColor)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("descriptionIcon")
        this.stringAdapter.toJson(writer, value_.descriptionIcon)
        writer.name("descriptionText")
        this.stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("cardIcon")
        this.stringAdapter.toJson(writer, value_.cardIcon)
        writer.endObject()
    }
}

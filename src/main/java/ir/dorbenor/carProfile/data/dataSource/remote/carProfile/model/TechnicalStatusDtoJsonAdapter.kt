/*
 * Reads and writes TechnicalStatusDto JSON through Moshi's streaming API. It hands nested values
 * to adapters taken from the given Moshi once, at construction: String for title and color, plus
 * ButtonDto, TechnicalStatusDefaultLayoutDto and a List of TechnicalStatusItemDto. fromJson
 * collects the five keys in any order into nullable locals and skips unknown keys. It constructs
 * the DTO only after endObject, so every field is required. toJson emits the five keys in
 * declaration order, and each nested value is written by its own adapter.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

import com.squareup.moshi.Types

class TechnicalStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TechnicalStatusDto>() {

    /**
     * The indices 0 to 4 returned by selectName follow this order and must stay in step with the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "color",
        "button", "defaultItems", "mainItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val buttonDtoAdapter: JsonAdapter<ButtonDto> = moshi.adapter(ButtonDto::class.java,
        emptySet(), "button")

    private val technicalStatusDefaultLayoutDtoAdapter:
            JsonAdapter<TechnicalStatusDefaultLayoutDto> =
        moshi.adapter(TechnicalStatusDefaultLayoutDto::class.java, emptySet(),
            "defaultItems")

    /**
     * Types.newParameterizedType builds the runtime type List<TechnicalStatusItemDto> so that
     * Moshi can resolve an adapter for the generic list; an empty JSON array still passes the null
     * checks.
     */
    private val listOfTechnicalStatusItemDtoAdapter:
            JsonAdapter<List<TechnicalStatusItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TechnicalStatusItemDto::class.java), emptySet(), "mainItems")

    override fun fromJson(reader: JsonReader): TechnicalStatusDto {
        var title: String? = null
        var color: String? = null
        var button: ButtonDto? = null
        var defaultItems: TechnicalStatusDefaultLayoutDto? = null
        var mainItems: List<TechnicalStatusItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"title":"A","color":"B",...}, "title" returns 0 and "color" returns 1, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A value that is present but null throws here via unexpectedNull, while an
                // omitted key is reported after the loop by missingProperty instead.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                2 -> button = buttonDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("button", "button", reader)
                3 -> defaultItems = technicalStatusDefaultLayoutDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultItems", "defaultItems", reader)
                4 -> mainItems = listOfTechnicalStatusItemDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainItems", "mainItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value because a failed selectName does
                    // not consume it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = TechnicalStatusDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            button = button ?: throw Util.missingProperty("button", "button", reader),
            defaultItems = defaultItems ?: throw Util.missingProperty("defaultItems",
                    "defaultItems", reader),
            mainItems = mainItems ?: throw Util.missingProperty("mainItems", "mainItems", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TechnicalStatusDto?) {
        // Callers that need to write a null must wrap this adapter with nullSafe(), which handles
        // null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("button")
        buttonDtoAdapter.toJson(writer, value.button)
        writer.name("defaultItems")
        technicalStatusDefaultLayoutDtoAdapter.toJson(writer, value.defaultItems)
        writer.name("mainItems")
        listOfTechnicalStatusItemDtoAdapter.toJson(writer, value.mainItems)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length: 21 characters of prefix, 18 of the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("TechnicalStatusDto").append(')')
        }
}

/*
 * Converts TechnicalStatusDefaultLayoutDto to and from JSON with Moshi's streaming reader and
 * writer. The field adapters are fetched from the given Moshi once, at construction, and reused on
 * every call. fromJson matches each key against options and decodes it into a nullable local. It
 * builds the DTO only after the object closes, so all four fields must be present and non-null.
 * toJson writes the same four keys in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

class TechnicalStatusDefaultLayoutDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TechnicalStatusDefaultLayoutDto>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultImage",
        "detailsButton",
        "text",
        "textColor")

    /**
     * One String adapter serves defaultImage, text and textColor alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "defaultImage")

    private val buttonDtoAdapter: JsonAdapter<ButtonDto> = moshi.adapter(ButtonDto::class.java,
        emptySet(), "detailsButton")

    override fun fromJson(reader: JsonReader): TechnicalStatusDefaultLayoutDto {
        var defaultImage: String? = null
        var detailsButton: ButtonDto? = null
        var text: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a key not in options
            // yields -1.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is caught after
                // the loop by missingProperty.
                0 -> defaultImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultImage", "defaultImage", reader)
                1 -> detailsButton = buttonDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("detailsButton", "detailsButton", reader)
                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> textColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first because a missed selectName leaves the name unread,
                    // so a pair such as "extra": 1 is dropped entirely.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = TechnicalStatusDefaultLayoutDto(
            defaultImage = defaultImage ?: throw Util.missingProperty("defaultImage",
                    "defaultImage", reader),
            detailsButton = detailsButton ?: throw Util.missingProperty("detailsButton",
                    "detailsButton", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TechnicalStatusDefaultLayoutDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultImage")
        stringAdapter.toJson(writer, value.defaultImage)
        writer.name("detailsButton")
        buttonDtoAdapter.toJson(writer, value.detailsButton)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.endObject()
    }

    /**
     * The capacity of 53 equals the output length: 21 characters for "GeneratedJsonAdapter(", 31
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("TechnicalStatusDefaultLayoutDto")
            append(')')
        }
}

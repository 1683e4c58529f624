/*
 * Converts GasStationDialogDto to and from JSON, handing both button objects to whatever adapter
 * the supplied Moshi instance provides for ServerButton. fromJson scans keys in any order and
 * ignores unknown ones. After the closing brace it requires all five fields, so an absent key or
 * an explicit null for any of them ends parsing with an exception. toJson writes the three strings
 * first and then the two buttons, matching the options order.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.ui.ServerButton

public class GasStationDialogDtoJsonAdapter(
moshi: Moshi,
) : JsonAdapter<GasStationDialogDto>() {
    /**
     * Branch indices 0 to 4 in fromJson map to these names by position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("titleText", "titleColor", "backgroundColor",
        "existsButton", "notExistsButton")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "titleText")

    /**
     * One adapter serves both existsButton and notExistsButton, even though it was requested under
     * the first field's name.
     */
    private val serverButtonAdapter: JsonAdapter<ServerButton> =
        moshi.adapter(ServerButton::class.java, emptySet(), "existsButton")

    public override fun fromJson(reader: JsonReader): GasStationDialogDto {
        var titleText: String? = null
        var titleColor: String? = null
        var backgroundColor: String? = null
        var existsButton: ServerButton? = null
        var notExistsButton: ServerButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> titleText = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("titleText", "titleText", reader)

                1 -> titleColor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("titleColor", "titleColor", reader)

                2 -> backgroundColor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("backgroundColor", "backgroundColor", reader)

                // If the ServerButton adapter reads a button's nested JSON as null, the button is
                // rejected here rather than being passed on to the constructor.
                3 -> existsButton = this.serverButtonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("existsButton", "existsButton", reader)

                4 -> notExistsButton = this.serverButtonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notExistsButton", "notExistsButton", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested objects or arrays, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with titleText, titleColor, backgroundColor and existsButton but no
        // notExistsButton reaches this point and throws the missingProperty error for
        // notExistsButton.
        return GasStationDialogDto(
            titleText = titleText ?: throw Util.missingProperty("titleText", "titleText", reader),
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor",
                reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                "backgroundColor", reader),
            existsButton = existsButton ?: throw Util.missingProperty("existsButton",
                "existsButton", reader),
            notExistsButton = notExistsButton ?: throw Util.missingProperty("notExistsButton",
                "notExistsButton", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GasStationDialogDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleText")
        this.stringAdapter.toJson(writer, value_.titleText)
        writer.name("titleColor")
        this.stringAdapter.toJson(writer, value_.titleColor)
        writer.name("backgroundColor")
        this.stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("existsButton")
        this.serverButtonAdapter.toJson(writer, value_.existsButton)
        writer.name("notExistsButton")
        this.serverButtonAdapter.toJson(writer, value_.notExistsButton)
        writer.endObject()
    }

    /**
     * Capacity 41 is 21 for the prefix, 19 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GasStationDialogDto").append(')')
    }
}

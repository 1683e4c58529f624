/*
 * Reads and writes DocumentBagOverViewDto as a JSON object with three string properties and a
 * nested ButtonDto. Strings go through one shared string adapter, and the button goes through
 * whatever adapter Moshi resolves for ButtonDto, so the button's JSON shape depends on that
 * adapter. fromJson gathers values into nullable locals, checks every one after the object closes,
 * then passes them to the constructor by name. toJson writes the four names in alphabetical order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

class DocumentBagOverViewDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentBagOverViewDto>() {
    /**
     * Branch numbers in fromJson are indexes into this list, so documentsButton is 3 here although
     * it is the first constructor parameter.
     */
    private val options = JsonReader.Options.of("documentBagColor", "documentBagTitle", "documentsBagIcon", "documentsButton")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentBagColor")
    private val buttonDtoAdapter: JsonAdapter<ButtonDto> = moshi.adapter(ButtonDto::class.java, emptySet(), "documentsButton")

    override fun fromJson(reader: JsonReader): DocumentBagOverViewDto {
        var documentBagColor: String? = null
        var documentBagTitle: String? = null
        var documentsBagIcon: String? = null
        var documentsButton: ButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> documentBagColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentBagColor", "documentBagColor", reader)
                1 -> documentBagTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentBagTitle", "documentBagTitle", reader)
                2 -> documentsBagIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentsBagIcon", "documentsBagIcon", reader)
                // A null button is rejected just like a null string; buttonDtoAdapter consumes the
                // whole nested object before the loop reads the next name.
                3 -> documentsButton = buttonDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentsButton", "documentsButton", reader)
                -1 -> {
                    // Unknown keys are dropped with their values, including nested objects or
                    // arrays, so the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in options order, so if both the color and the icon are missing, the
        // error names documentBagColor.
        val checkedBagColor = documentBagColor ?: throw Util.missingProperty("documentBagColor", "documentBagColor", reader)
        val checkedBagTitle = documentBagTitle ?: throw Util.missingProperty("documentBagTitle", "documentBagTitle", reader)
        val checkedBagIcon = documentsBagIcon ?: throw Util.missingProperty("documentsBagIcon", "documentsBagIcon", reader)
        val checkedButton = documentsButton ?: throw Util.missingProperty("documentsButton", "documentsButton", reader)
        return DocumentBagOverViewDto(
            documentsButton = checkedButton,
            documentBagColor = checkedBagColor,
            documentBagTitle = checkedBagTitle,
            documentsBagIcon = checkedBagIcon
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentBagOverViewDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentBagColor")
        stringAdapter.toJson(writer, value_.documentBagColor)
        writer.name("documentBagTitle")
        stringAdapter.toJson(writer, value_.documentBagTitle)
        writer.name("documentsBagIcon")
        stringAdapter.toJson(writer, value_.documentsBagIcon)
        writer.name("documentsButton")
        buttonDtoAdapter.toJson(writer, value_.documentsButton)
        writer.endObject()
    }

    /**
     * 44 is the label length: 21 for the prefix, 22 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DocumentBagOverViewDto").append(')')
    }
}

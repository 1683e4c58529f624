/*
 * Maps FuelChartDefaultLayoutDto to and from a JSON object whose five properties are all required
 * strings. A single string adapter handles every value. fromJson records each recognized key in
 * its own nullable local and skips the rest; after endObject it either builds the object or throws
 * for the first absent property. toJson emits the five names in the same order as the options
 * list.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelChartDefaultLayoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FuelChartDefaultLayoutDto>() {

    /**
     * Index order here drives the when branches 0 to 4, so renaming a JSON key means changing this
     * list and toJson's names together.
     */
    private val options = JsonReader.Options.of("backgroundColor", "borderColor", "parentBackgroundColor", "text", "textColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): FuelChartDefaultLayoutDto {
        var backgroundColor: String? = null
        var borderColor: String? = null
        var parentBackgroundColor: String? = null
        var text: String? = null
        var textColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once, before later keys are read; a key
                // given twice keeps the last value.
                0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                1 -> borderColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borderColor", "borderColor", reader)
                2 -> parentBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentBackgroundColor", "parentBackgroundColor", reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                4 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // name, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Kotlin evaluates named arguments in the order written, so an object lacking both text
        // and textColor reports text as missing.
        return FuelChartDefaultLayoutDto(
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            borderColor = borderColor ?: throw Util.missingProperty("borderColor", "borderColor", reader),
            parentBackgroundColor = parentBackgroundColor ?: throw Util.missingProperty("parentBackgroundColor", "parentBackgroundColor", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FuelChartDefaultLayoutDto?) {
        // Null is refused because this adapter always writes an object; wrapping it with
        // nullSafe() emits JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("borderColor")
        stringAdapter.toJson(writer, value_.borderColor)
        writer.name("parentBackgroundColor")
        stringAdapter.toJson(writer, value_.parentBackgroundColor)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    /**
     * 47 is 21 for the prefix plus 25 for the type name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FuelChartDefaultLayoutDto").append(')')
    }
}

/*
 * Converts between a JSON object and ChartTitleDto, whose three properties are all required
 * non-null strings. One string adapter from the Moshi instance decodes and encodes every property.
 * fromJson collects values into nullable locals while scanning keys and builds the object only
 * after endObject; toJson writes the same three names in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChartTitleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChartTitleDto>() {
    /**
     * selectName returns the position of a matched name in this list, so the when branches 0 to 2
     * must follow this exact order, and a new property must be added both here and in the
     * branches.
     */
    private val options = JsonReader.Options.of("backgroundColor", "color", "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): ChartTitleDto {
        var backgroundColor: String? = null
        var color: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull, while an absent
                // key fails later in missingProperty; a key sent twice keeps its last value.
                0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "backgroundColor",
                    "backgroundColor",
                    reader
                )
                1 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "color",
                    "color",
                    reader
                )
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Names not in options give -1, and both the name and its whole value are
                    // skipped, so unknown fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChartTitleDto(
            backgroundColor = backgroundColor ?: throw Util.missingProperty(
                "backgroundColor",
                "backgroundColor",
                reader
            ),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChartTitleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The capacity 35 is the label's exact length: 21 for the prefix, 13 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChartTitleDto").append(')')
    }
}

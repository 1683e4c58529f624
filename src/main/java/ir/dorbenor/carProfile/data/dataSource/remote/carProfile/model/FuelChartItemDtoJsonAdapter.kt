/*
 * Converts FuelChartItemDto to and from a JSON object, treating all five properties as required
 * strings, including liter. One string adapter reads each value in a single pass and writes it
 * back, so liter is always emitted as a JSON string. Parsing fails when a property is null or
 * absent, and unknown keys are ignored. toJson writes names in options order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelChartItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FuelChartItemDto>() {

    /**
     * The when branches rely on this order: fillStateColor is 0 and restStateColor is 4, so any
     * reordering must be mirrored there.
     */
    private val options = JsonReader.Options.of("fillStateColor", "liter", "month", "monthColor", "restStateColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fillStateColor")

    override fun fromJson(reader: JsonReader): FuelChartItemDto {
        var fillStateColor: String? = null
        var liter: String? = null
        var month: String? = null
        var monthColor: String? = null
        var restStateColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Rejecting a JSON null here keeps each local either unset or non-null, so after
                // the loop a null can only mean the key never appeared.
                0 -> fillStateColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillStateColor", "fillStateColor", reader)
                1 -> liter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liter", "liter", reader)
                2 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
                3 -> monthColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthColor", "monthColor", reader)
                4 -> restStateColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restStateColor", "restStateColor", reader)
                -1 -> {
                    // Unrecognized names and their values are skipped whole, so nested data under
                    // an unknown key is consumed too.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run top to bottom, so an object with only month would report fillStateColor as
        // the missing property.
        return FuelChartItemDto(
            fillStateColor = fillStateColor ?: throw Util.missingProperty("fillStateColor", "fillStateColor", reader),
            liter = liter ?: throw Util.missingProperty("liter", "liter", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            monthColor = monthColor ?: throw Util.missingProperty("monthColor", "monthColor", reader),
            restStateColor = restStateColor ?: throw Util.missingProperty("restStateColor", "restStateColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FuelChartItemDto?) {
        // Null input is refused because this adapter writes a complete object; nullSafe() wraps it
        // to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fillStateColor")
        stringAdapter.toJson(writer, value_.fillStateColor)
        writer.name("liter")
        stringAdapter.toJson(writer, value_.liter)
        writer.name("month")
        stringAdapter.toJson(writer, value_.month)
        writer.name("monthColor")
        stringAdapter.toJson(writer, value_.monthColor)
        writer.name("restStateColor")
        stringAdapter.toJson(writer, value_.restStateColor)
        writer.endObject()
    }

    /**
     * 38 is 21 for the prefix plus 16 for the type name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FuelChartItemDto").append(')')
    }
}

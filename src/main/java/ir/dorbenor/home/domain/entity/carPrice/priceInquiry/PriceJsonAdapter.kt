/*
 * Reads and writes Price as JSON with Moshi, walking the object once and collecting each of the
 * six keys into a nullable local. Numeric fields go through one shared Long adapter and formatted
 * fields through one shared String adapter, both fetched from the Moshi instance at construction.
 * After the object closes, any key still unset throws, so every field is required, while unknown
 * keys are skipped. toJson writes the six keys back in a fixed order.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(names = ["unused", "DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier"])
public class PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Price>() {
    /**
     * The index of each key here is the branch number in fromJson: max 0, max_formatted 1, min 2,
     * min_formatted 3, normal 4, normal_formatted 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max", "max_formatted",
            "min", "min_formatted", "normal", "normal_formatted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "max")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "maxFormatted")

    /**
     * Capacity 27 fits GeneratedJsonAdapter(Price) exactly, since Price has five characters like
     * Chart.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Price").append(')')
        }

    override fun fromJson(reader: JsonReader): Price {
        var max: Long? = null
        var maxFormatted: String? = null
        var min: Long? = null
        var minFormatted: String? = null
        var normal: Long? = null
        var normalFormatted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options; with duplicate keys the last value
            // wins, and a JSON null throws unexpectedNull.
            when (reader.selectName(this.options)) {
                0 -> max = this.longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("max", "max", reader)
                1 -> maxFormatted = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("maxFormatted", "max_formatted", reader)
                2 -> min = this.longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("min", "min", reader)
                3 -> minFormatted = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("minFormatted", "min_formatted", reader)
                4 -> normal = this.longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("normal", "normal", reader)
                5 -> normalFormatted = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("normalFormatted", "normal_formatted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object lacking normal_formatted reaches here with that local still null
        // and throws missingProperty naming normal_formatted.
        return Price(
            max = max ?: throw Util.missingProperty("max", "max", reader),
            maxFormatted = maxFormatted ?: throw Util.missingProperty("maxFormatted", "max_formatted", reader),
            min = min ?: throw Util.missingProperty("min", "min", reader),
            minFormatted = minFormatted ?: throw Util.missingProperty("minFormatted", "min_formatted", reader),
            normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
            normalFormatted = normalFormatted ?: throw Util.missingProperty("normalFormatted", "normal_formatted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Price?) {
        // No JSON null is written for a null Price; nullSafe() must wrap the adapter for that.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("max")
        this.longAdapter.toJson(writer, value_.max)
        writer.name("max_formatted")
        this.stringAdapter.toJson(writer, value_.maxFormatted)
        writer.name("min")
        this.longAdapter.toJson(writer, value_.min)
        writer.name("min_formatted")
        this.stringAdapter.toJson(writer, value_.minFormatted)
        writer.name("normal")
        this.longAdapter.toJson(writer, value_.normal)
        writer.name("normal_formatted")
        this.stringAdapter.toJson(writer, value_.normalFormatted)
        writer.endObject()
    }
}

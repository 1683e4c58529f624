/*
 * Converts Chart to and from JSON with Moshi, reading the object key by key into nullable locals
 * and building Chart only once every required key has been seen. Moshi finds it by name because
 * Chart is marked @JsonClass(generateAdapter = true). The options table fixes the index each key
 * maps to, and fromJson's when branches must follow that same order.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(names = ["unused", "DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier"])
public class ChartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Chart>() {
    /**
     * Key order defines selectName's indices: date is 0, price is 1 and price_formatted is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "price",
            "price_formatted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "date")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "price")

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Chart): 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Chart").append(')')
        }

    override fun fromJson(reader: JsonReader): Chart {
        var date: String? = null
        var price: Long? = null
        var priceFormatted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws
            // through unexpectedNull instead of being stored.
            when (reader.selectName(this.options)) {
                0 -> date = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("date", "date", reader)
                1 -> price = this.longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("price", "price", reader)
                2 -> priceFormatted = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("priceFormatted", "price_formatted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which raises missingProperty here,
        // so {"date":"x","price":5} fails on price_formatted.
        return Chart(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            priceFormatted = priceFormatted ?: throw Util.missingProperty("priceFormatted", "price_formatted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Chart?) {
        // A null Chart is rejected here; callers that want null written out wrap the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("price")
        this.longAdapter.toJson(writer, value_.price)
        writer.name("price_formatted")
        this.stringAdapter.toJson(writer, value_.priceFormatted)
        writer.endObject()
    }
}

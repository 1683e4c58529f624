/*
 * Reads and writes Data as a JSON object with keys gateway and price, using String and Int
 * adapters taken from the given Moshi once, at construction. fromJson accepts the keys in any
 * order and builds Data only after the object closes. A null value therefore fails at once, while
 * an absent key fails at the end.
 */
package ir.dorbenor.policePenalty.domain.entity.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * The key order here fixes the indexes that selectName returns: gateway is 0, price is 1, and
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gateway")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): Data {
        var gateway: String? = null
        var price: Int? = null
        reader.beginObject()
        // If a key appears twice, its last value wins, because each match overwrites the local
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    gateway = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gateway", "gateway", reader
                    )

                1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // An unknown key is skipped name first, then value, so the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return Data(
            gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    /**
     * Capacity 26 is the exact length: 21 characters of prefix, 4 for Data and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}

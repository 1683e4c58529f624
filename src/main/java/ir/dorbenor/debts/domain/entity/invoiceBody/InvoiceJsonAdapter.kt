/*
 * Converts Invoice to and from a JSON object with keys car_id, type and ids, delegating each value
 * to a Moshi adapter. No field has a default, so every key must appear, and the object is built
 * directly once the JSON object ends.
 */
package ir.dorbenor.debts.domain.entity.invoiceBody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
    /**
     * Position sets the index selectName returns: 0 for car_id, 1 for type, 2 for ids, and -1
     * otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car_id", "type", "ids")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "car_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfNullableStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ids")

    override fun toString(): String = "GeneratedJsonAdapter(Invoice)"

    override fun fromJson(reader: JsonReader): Invoice {
        // A repeated key keeps its last value.
        var carId: Int? = null
        var type: String? = null
        var ids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; an absent key is only caught after endObject.
                0 -> carId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("car_id", "car_id", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> ids = listOfNullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ids", "ids", reader)
                -1 -> {
                    // The name is skipped before the value so unknown keys leave the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so if car_id and type are both missing the error names
        // car_id.
        return Invoice(
            car_id = carId ?: throw Util.missingProperty("car_id", "car_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    /**
     * Emits all three keys in fixed order; null input throws unless the adapter is wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Invoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car_id")
        intAdapter.toJson(writer, value_.car_id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("ids")
        listOfNullableStringAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}

/*
 * Reads and writes Invoice as a JSON object with the keys car_id, type and ids, and writes them in
 * that order. Reading accepts the keys in any order, matches each against the options index, and
 * stores the decoded value in a nullable local. After the object closes, each of the three locals
 * must be set, or a missing-property error is thrown.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Invoice>() {
    /**
     * The indices 0, 1 and 2 follow this order and choose the branches in fromJson, so the two
     * must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car_id", "type", "ids")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "carId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")
    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), setOf(), "ids")

    override fun fromJson(reader: JsonReader): Invoice {
        var carId: Int? = null
        var type: String? = null
        var ids: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three fields throws at once, because none
                // of them is nullable in Invoice.
                0 -> carId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "car_id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A duplicate key overwrites the earlier value, so the last one read wins.
                2 -> ids = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                -1 -> {
                    // Unrecognised keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Invoice(
            carId =
                carId?.toInt() ?: throw Util.missingProperty("carId", "car_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Invoice?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car_id")
        intAdapter.toJson(writer, value.carId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("ids")
        setOfStringAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Invoice)"
}

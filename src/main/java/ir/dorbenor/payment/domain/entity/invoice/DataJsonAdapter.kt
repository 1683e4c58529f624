/*
 * Converts Data to and from a JSON object with Moshi. It hands each field to a nullable String or
 * Int adapter that is fetched once, at construction. Reading matches each key against a prebuilt
 * options table, and the order of that table fixes the indexes 0 to 3 used in fromJson. Writing
 * emits the four keys in that same order. A missing key leaves its field null, so any subset of
 * the keys still yields a Data.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {

    /**
     * selectName returns each name's position in this list, so reordering the list must be matched
     * in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hash", "id", "invoice_id",
        "invoice_id_hash")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hash")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
    
    override fun fromJson(reader: JsonReader): Data {
        var hash: String? = null
        var id: Int? = null
        var invoiceId: String? = null
        var invoiceIdHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next hasNext and
                    // selectName calls would land inside this value.
                    reader.skipValue()
                }
                // If a key repeats in the object, the later value overwrites the earlier one.
                0 -> hash = nullableStringAdapter.fromJson(reader)
                // A JSON null here leaves id null, because the Int adapter is the boxed, nullable
                // form.
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> invoiceId = nullableStringAdapter.fromJson(reader)
                3 -> invoiceIdHash = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Data(
            hash = hash,
            id = id,
            invoiceId = invoiceId,
            invoiceIdHash = invoiceIdHash
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        nullableStringAdapter.toJson(writer, value.hash)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("invoice_id")
        nullableStringAdapter.toJson(writer, value.invoiceId)
        writer.name("invoice_id_hash")
        nullableStringAdapter.toJson(writer, value.invoiceIdHash)
        writer.endObject()
    }
}

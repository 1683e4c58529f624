/*
 * Reads and writes CreateInvoiceResponseData through Moshi's streaming reader and writer. The
 * constructor resolves the Int and String adapters from the given Moshi once. fromJson matches
 * keys against a prebuilt options table. toJson always writes both keys in a fixed order.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateInvoiceResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateInvoiceResponseData>() {
    /**
     * selectName returns each name's index here: 0 for invoice_id and 1 for invoice_id_hash,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoice_id", "invoice_id_hash")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "invoiceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invoiceIdHash")

    override fun fromJson(reader: JsonReader): CreateInvoiceResponseData {
        reader.beginObject()
        var invoiceId: Int? = null
        var invoiceIdHash: String? = null
        while (reader.hasNext()) {
            // -1 marks an unknown key, whose name and value are skipped so extra fields don't
            // break parsing. A repeated known key keeps its last value.
            when (reader.selectName(options)) {
                0 -> invoiceId = nullableIntAdapter.fromJson(reader)
                1 -> invoiceIdHash = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateInvoiceResponseData(
            invoiceId = invoiceId,
            invoiceIdHash = invoiceIdHash,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateInvoiceResponseData?) {
        // Rejects only a null top-level value; null fields inside it are passed to the field
        // adapters.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("invoice_id")
        nullableIntAdapter.toJson(writer, value.invoiceId)
        writer.name("invoice_id_hash")
        nullableStringAdapter.toJson(writer, value.invoiceIdHash)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateInvoiceResponseData").append(')')
    }
}

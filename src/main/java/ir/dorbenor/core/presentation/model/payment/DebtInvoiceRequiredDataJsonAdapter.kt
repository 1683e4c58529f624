/*
 * Converts DebtInvoiceRequiredData to and from a JSON object with one key, items, holding a list
 * of Invoice. Both reading and writing pass the list to an adapter Moshi resolves for
 * List<Invoice>, and that adapter handles each element as an Invoice.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DebtInvoiceRequiredDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebtInvoiceRequiredData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val listOfInvoiceAdapter: JsonAdapter<List<Invoice>> = moshi.adapter(Types.newParameterizedType(List::class.java, Invoice::class.java), setOf(), "items")

    override fun fromJson(reader: JsonReader): DebtInvoiceRequiredData {
        var items: List<Invoice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for items throws here at once, while a missing items key
                // only fails when the object is built.
                0 -> items = listOfInvoiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DebtInvoiceRequiredData(
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DebtInvoiceRequiredData?,
    ) {
        // A null root value is refused, so callers must wrap this adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfInvoiceAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DebtInvoiceRequiredData)"
}

/*
 * Converts between TransactionsMeta and a JSON object with a single required integer "total".
 * Unknown keys are skipped when reading, and writing emits only "total".
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionsMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsMeta>() {
    private val options: Options = Options.of("total")

    /**
     * Delegates number parsing to Moshi's Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    public override fun fromJson(reader: JsonReader): TransactionsMeta {
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "total": null fails here, before the missing-key check below.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, including nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "total" ends here with a missing-property error; if the key is repeated, the
        // last value read is kept.
        return TransactionsMeta(
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionsMeta?) {
        // Only a null TransactionsMeta itself is refused, since total is a non-null Int.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    public override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(TransactionsMeta)").toString()
}

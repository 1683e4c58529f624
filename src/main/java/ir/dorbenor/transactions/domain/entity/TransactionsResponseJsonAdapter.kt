/*
 * Reads and writes TransactionsResponse as a JSON object with required "data" and "meta" keys.
 * fromJson passes the "data" array to a list adapter that reads each element with Moshi's
 * TransactionModel adapter, and passes the "meta" object to Moshi's TransactionsMeta adapter, so
 * parsing nests through those adapters. Both values must be present and non-null before the
 * response is built.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class TransactionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsResponse>() {
    /**
     * Index 0 is "data" and 1 is "meta"; the keys may arrive in any order.
     */
    private val options: Options = Options.of("data", "meta")

    private val listOfTransactionModelAdapter: JsonAdapter<List<TransactionModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionModel::class.java),
            emptySet(), "data")

    private val transactionsMetaAdapter: JsonAdapter<TransactionsMeta> =
        moshi.adapter(TransactionsMeta::class.java, emptySet(), "meta")

    public override fun fromJson(reader: JsonReader): TransactionsResponse {
        var data_: List<TransactionModel>? = null
        var meta: TransactionsMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An error inside any list element propagates out of this call and aborts the
                    // whole response.
                    data_ = listOfTransactionModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    meta = transactionsMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after endObject, so a missing key is reported once the whole object
        // has been read.
        return TransactionsResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // meta is written after data, the same order as the options list.
        listOfTransactionModelAdapter.toJson(writer, value_.data)
        writer.name("meta")
        transactionsMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    public override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(TransactionsResponse)").toString()
}

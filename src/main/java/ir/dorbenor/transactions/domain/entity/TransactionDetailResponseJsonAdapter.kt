/*
 * Converts between a JSON object and TransactionDetailResponse, whose only property is a list of
 * Data. fromJson scans the object's names, hands the "data" array to a list adapter built from the
 * Moshi instance, and skips any other key; toJson writes that one key back. Reading fails when
 * "data" is missing or null.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class TransactionDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionDetailResponse>() {
    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: Options = Options.of("data")

    private val listOfDataAdapter: JsonAdapter<List<Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                Data::class.java), emptySet(), "data")

    public override fun fromJson(reader: JsonReader): TransactionDetailResponse {
        var data_: List<Data>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, while a key that never appears is caught
                    // only after endObject.
                    data_ = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionDetailResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionDetailResponse?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(TransactionDetailResponse)").toString()
}

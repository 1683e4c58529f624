/*
 * Moshi adapter that maps a JSON object with a single required license key to TransactionDetailCar
 * and back. fromJson scans the whole object, keeps the last license string it sees and discards
 * any other keys, then builds the value. toJson writes exactly one key and rejects a null value
 * unless the adapter is wrapped with nullSafe(). The string adapter comes from the Moshi instance
 * passed in, and the class is visible only inside its module.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionDetailCarJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionDetailCar>() {

    private val options: JsonReader.Options = JsonReader.Options.of("license")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "license")

    override fun fromJson(reader: JsonReader): TransactionDetailCar {
        var license: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A license holding JSON null fails here through unexpectedNull, while an absent
                // license fails at construction below through missingProperty.
                0 -> license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license",
                    "license", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionDetailCar(
            license = license ?: throw Util.missingProperty("license", "license", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionDetailCar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.endObject()
    }

    /**
     * 42 = 21 + 20 + 1, the exact length of GeneratedJsonAdapter(TransactionDetailCar).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TransactionDetailCar").append(')')
    }
}

/*
 * Decodes and encodes WalletPaymentResponse as a JSON object whose only recognised key is
 * "message". fromJson skips every other key with its value, and it insists that message is present
 * and non-null, failing with a JsonDataException otherwise. toJson writes just that one key and
 * refuses a null value.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WalletPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): WalletPaymentResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                }
                 0 -> {
                    // If "message" occurs more than once, the last value wins; an explicit null
                    // fails at once, while an absent key fails only after endObject.
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        return WalletPaymentResponse(
            message = message ?: throw missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletPaymentResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WalletPaymentResponse").append(')')
    }
}

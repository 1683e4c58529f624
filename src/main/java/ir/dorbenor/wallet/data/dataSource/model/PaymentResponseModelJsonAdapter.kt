/*
 * Converts PaymentResponseModel to and from JSON through Moshi. fromJson reads the eleven known
 * keys in any order into local variables, skips unknown keys, and builds the model after the
 * object closes. Seven keys are required and fail on null or absence; invoice_id, callback_url,
 * terminal_id and merchant_id may be null or missing. toJson writes all eleven keys in a fixed
 * order. The four adapters are resolved once at construction and reused by both directions.
 */
package ir.dorbenor.wallet.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResponseModel>() {

    /**
     * selectName returns indices 0 to 10 in this order, and each when branch in fromJson depends
     * on that position, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "gateway",
        "amount",
        "invoice_id",
        "user_id",
        "verification_key",
        "payment_url",
        "token",
        "callback_url",
        "terminal_id",
        "merchant_id")

    /**
     * intAdapter serves id, amount and user_id, and stringAdapter below serves gateway,
     * verification_key, payment_url and token.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gateway")

    /**
     * A single boxed Int adapter covers invoice_id, terminal_id and merchant_id, each of which may
     * be null in the JSON.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "invoiceId")

    /**
     * String has no primitive form, so the same String::class.java lookup serves both this and
     * stringAdapter, and the required string fields rely on the explicit null checks in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "callbackUrl")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentResponseModel").append(')')
    }

    /**
     * For input holding "token" and then an unknown key "extra", selectName returns 7 and then -1:
     * token is stored, and "extra" is skipped with its value. A repeated key keeps only its last
     * value.
     */
    override fun fromJson(reader: JsonReader): PaymentResponseModel {
        var id: Int? = null
        var gateway: String? = null
        var amount: Int? = null
        var invoiceId: Int? = null
        var userId: Int? = null
        var verificationKey: String? = null
        var paymentUrl: String? = null
        var token: String? = null
        var callbackUrl: String? = null
        var terminalId: Int? = null
        var merchantId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    gateway = stringAdapter.fromJson(reader)
                    if (gateway == null) {
                        throw unexpectedNull("gateway", "gateway", reader)
                    }
                }
                2 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw unexpectedNull("amount", "amount", reader)
                    }
                }
                3 -> {
                    invoiceId = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw unexpectedNull("userId", "user_id", reader)
                    }
                }
                5 -> {
                    verificationKey = stringAdapter.fromJson(reader)
                    if (verificationKey == null) {
                        throw unexpectedNull("verificationKey", "verification_key", reader)
                    }
                }
                6 -> {
                    paymentUrl = stringAdapter.fromJson(reader)
                    if (paymentUrl == null) {
                        throw unexpectedNull("paymentUrl", "payment_url", reader)
                    }
                }
                7 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw unexpectedNull("token", "token", reader)
                    }
                }
                8 -> {
                    callbackUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    terminalId = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    merchantId = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read, so a missing key and an explicit null both give
        // null; each required field still null here was never present and throws with its Kotlin
        // and JSON names.
        return PaymentResponseModel(id = id ?: throw missingProperty("id", "id", reader),
            gateway = gateway ?: throw missingProperty("gateway", "gateway", reader),
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            invoiceId = invoiceId,
            userId = userId ?: throw missingProperty("userId", "user_id", reader),
            verificationKey = verificationKey ?: throw missingProperty("verificationKey",
                    "verification_key", reader),
            paymentUrl = paymentUrl ?: throw missingProperty("paymentUrl", "payment_url",
                reader),
            token = token ?: throw missingProperty("token", "token", reader),
            callbackUrl = callbackUrl,
            terminalId = terminalId,
            merchantId = merchantId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResponseModel?) {
        // A null model is rejected instead of written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
            "write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("gateway")
        stringAdapter.toJson(writer, value_.gateway)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("invoice_id")
        nullableIntAdapter.toJson(writer, value_.invoiceId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("verification_key")
        stringAdapter.toJson(writer, value_.verificationKey)
        writer.name("payment_url")
        stringAdapter.toJson(writer, value_.paymentUrl)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("callback_url")
        // For null callbackUrl, invoiceId, terminalId or merchantId, the writer's serializeNulls
        // setting decides whether the key is written with null or left out.
        nullableStringAdapter.toJson(writer, value_.callbackUrl)
        writer.name("terminal_id")
        nullableIntAdapter.toJson(writer, value_.terminalId)
        writer.name("merchant_id")
        nullableIntAdapter.toJson(writer, value_.merchantId)
        writer.endObject()
    }
}

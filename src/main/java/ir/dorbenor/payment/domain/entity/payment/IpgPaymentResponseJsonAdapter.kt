/*
 * Converts between JSON objects and IpgPaymentResponse values using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options table and decodes its value with one
 * of four delegate adapters, which are built once in the constructor. It holds the results in
 * local variables until the object closes, and only then checks the required fields and builds the
 * object. toJson writes all eleven keys in a fixed order, and the adapter keeps no state between
 * calls.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IpgPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpgPaymentResponse>() {
    /**
     * The index order here is the contract for the when branches in fromJson. selectName returns
     * the position of a matched key, so "invoice_id" gives 4 and lands in invoiceId; inserting or
     * reordering a name without renumbering the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "gateway", "amount", "invoice_id", "user_id", "verification_key",
        "payment_url", "merchant_id", "token", "terminal_id"
    )

    /**
     * One int adapter serves id, amount, invoiceId and userId, and one String adapter serves
     * title, gateway, verificationKey and paymentUrl. The third argument only names a property for
     * error messages when an adapter lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")


    /**
     * The boxed Integer type is used so that a JSON null decodes to null instead of failing;
     * merchantId and terminalId share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "merchantId")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "token")

    /**
     * A key that appears twice keeps its last value, because each branch simply reassigns its
     * local. For the three optional fields, an explicit null and an absent key both end as null
     * and cannot be told apart afterwards.
     */
    override fun fromJson(reader: JsonReader): IpgPaymentResponse {
        var id: Int? = null

        var title: String? = null

        var gateway: String? = null

        var amount: Int? = null

        var invoiceId: Int? = null

        var userId: Int? = null

        var verificationKey: String? = null

        var paymentUrl: String? = null

        var merchantId: Int? = null
        var token: String? = null
        var terminalId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     // skipName has already consumed the unknown key, so skipValue discards its
                     // whole value, including any nested object or array, and the loop resumes at
                     // the next key.
                     reader.skipValue()
                }
                0 -> {
                    // Required fields reject an explicit JSON null at once with a
                    // JsonDataException that names both the Kotlin property and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }
                2 -> {
                    gateway = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gateway", "gateway", reader)
                }
                 3 -> {
                    amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                }
                 4 -> {
                    invoiceId = intAdapter.fromJson(reader) ?: throw unexpectedNull("invoiceId", "invoice_id", reader)
                }
                 5 -> {
                    userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
                }
                 6 -> {
                    verificationKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("verificationKey",
                        "verification_key", reader)
                }
                 7 -> {
                    paymentUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentUrl", "payment_url",
                        reader)
                }
                 8 -> {
                    // Optional fields store whatever the nullable adapter returns, so a null here
                    // is kept rather than rejected.
                    merchantId = nullableIntAdapter.fromJson(reader)
                }
                 9 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }
                 10 -> {
                    terminalId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        // Required-field checks run only after the object is closed, so a missing key is reported
        // once the whole object has been consumed, not at the point where it was expected.
        reader.endObject()
        return IpgPaymentResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            gateway = gateway ?: throw missingProperty("gateway", "gateway", reader),
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            invoiceId = invoiceId ?: throw missingProperty("invoiceId", "invoice_id", reader),
            userId = userId ?: throw missingProperty("userId", "user_id", reader),
            verificationKey = verificationKey ?: throw missingProperty("verificationKey", "verification_key", reader),
            paymentUrl = paymentUrl ?: throw missingProperty("paymentUrl", "payment_url", reader),
            merchantId = merchantId,
            token = token,
            terminalId = terminalId,
        )
    }

    /**
     * A null value is refused outright instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: IpgPaymentResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("invoice_id")
        intAdapter.toJson(writer, value.invoiceId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("verification_key")
        stringAdapter.toJson(writer, value.verificationKey)
        writer.name("payment_url")
        stringAdapter.toJson(writer, value.paymentUrl)
        writer.name("merchant_id")
        // The name is written even when the field is null; whether a JSON null then appears or the
        // pair is dropped depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.merchantId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("terminal_id")
        nullableIntAdapter.toJson(writer, value.terminalId)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length: 21 characters for the prefix, 18 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IpgPaymentResponse").append(')')
    }
}

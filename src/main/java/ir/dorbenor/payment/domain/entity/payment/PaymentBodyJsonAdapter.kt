/*
 * Reads and writes PaymentBody as a JSON object, following the same flow as the other payment
 * adapters. Key positions from the options table drive the when branches in fromJson, and values
 * are held in nullable locals until the object ends. Once the object closes, amount, direct,
 * invoiceId and paymentType must be present, while callback and referenceCode default to null.
 * toJson always emits the six keys in table order.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentBody>() {
    /**
     * selectName returns an index into this list, so "payment_type" yields 4 and is read into
     * paymentType; the when branches must follow any change to this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "callback", "direct", "invoice_id", "payment_type", "reference_code"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "callback")


    /**
     * A primitive boolean adapter is used for direct; a JSON string such as "true" is not accepted
     * as a boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "direct")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "paymentType")

    /**
     * Duplicate keys overwrite earlier values. An unknown key is skipped together with its whole
     * value, so extra server fields do not break decoding.
     */
    override fun fromJson(reader: JsonReader): PaymentBody {
        var amount: Int? = null

        var callback: String? = null

        var direct: Boolean? = null

        var invoiceId: Int? = null

        var paymentType: String? = null

        var referenceCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                }
                 0 -> {
                    amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                }
                 1 -> {
                    // callback and referenceCode share one nullable String adapter, so an explicit
                    // null and a missing key both leave the field null.
                    callback = nullableStringAdapter.fromJson(reader)
                }
                 2 -> {
                    // An explicit null for direct fails immediately, while an absent direct key
                    // fails only after endObject, through missingProperty.
                    direct = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("direct", "direct", reader)
                }
                 3 -> {
                    invoiceId = intAdapter.fromJson(reader) ?: throw unexpectedNull("invoiceId", "invoice_id", reader)
                }
                 4 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentType",
                        "payment_type", reader)
                }
                 5 -> {
                    referenceCode = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Each ?: throw runs in argument order, so when several required keys are absent the error
        // reports amount first.
        return PaymentBody(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            callback = callback,
            direct = direct ?: throw missingProperty("direct", "direct", reader),
            invoiceId = invoiceId ?: throw missingProperty("invoiceId", "invoice_id", reader),
            paymentType = paymentType ?: throw missingProperty("paymentType", "payment_type", reader),
            referenceCode = referenceCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentBody?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("callback")
        // A null callback or referenceCode still writes its name; the writer's serializeNulls
        // setting decides whether a JSON null or nothing follows.
        nullableStringAdapter.toJson(writer, value.callback)
        writer.name("direct")
        booleanAdapter.toJson(writer, value.direct)
        writer.name("invoice_id")
        intAdapter.toJson(writer, value.invoiceId)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("reference_code")
        nullableStringAdapter.toJson(writer, value.referenceCode)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentBody").append(')')
    }
}

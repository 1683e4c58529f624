/*
 * Converts PolicePenaltyInquiryPaymentBody to and from JSON objects. fromJson matches keys by
 * index against options, decodes values into nullable locals, skips unknown keys, and builds the
 * body after the closing brace. Five fields are required, and reference_code alone may be absent
 * or null. toJson writes the six keys in a fixed order.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter کمکی که بدنه درخواست [PolicePenaltyInquiryPaymentBody] را با [Moshi] می‌خواند/می‌نویسد.
 *
 */
class PolicePenaltyInquiryPaymentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PolicePenaltyInquiryPaymentBody>() {
  /**
   * Indices 0 to 5 in fromJson follow this order, from amount to reference_code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "callback", "direct",
      "invoice_id", "payment_type", "reference_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callback")

  /**
   * Primitive boolean adapter used only for the required direct field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "direct")

  /**
   * Nullable String adapter used only for reference_code, so a JSON null there is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referenceCode")

  /**
   * Capacity 53 = 21 prefix characters + 31 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryPaymentBody").append(')')
  }

  /**
   * Throws if amount, callback, direct, invoice_id or payment_type is missing or explicitly null.
   * For example, {"amount":1,"direct":true} fails on callback, the first missing field in
   * constructor order.
   */
  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryPaymentBody {
    var amount: Int? = null
    var callback: String? = null
    var direct: Boolean? = null
    var invoiceId: Int? = null
    var paymentType: String? = null
    var referenceCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amount", "amount", reader)
  
        1 -> callback = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("callback", "callback", reader)
  
        2 -> direct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direct",
            "direct", reader)
  
        3 -> invoiceId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("invoiceId", "invoice_id", reader)
  
        4 -> paymentType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentType", "payment_type", reader)
  
        // This value is not checked, so an absent reference_code and a null one both leave null.
        5 -> referenceCode = nullableStringAdapter.fromJson(reader)
  
        -1 -> {
          // نام ناشناخته: نام و مقدار آن رد می‌شوند.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PolicePenaltyInquiryPaymentBody(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        callback = callback ?: throw Util.missingProperty("callback", "callback", reader),
        direct = direct ?: throw Util.missingProperty("direct", "direct", reader),
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type",
            reader),
        referenceCode = referenceCode
    )
  }

  /**
   * A null body throws NullPointerException instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryPaymentBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("callback")
    stringAdapter.toJson(writer, value_.callback)
    writer.name("direct")
    booleanAdapter.toJson(writer, value_.direct)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value_.invoiceId)
    writer.name("payment_type")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.name("reference_code")
    // A null referenceCode still goes through the nullable adapter and is not omitted by this
    // method.
    nullableStringAdapter.toJson(writer, value_.referenceCode)
    writer.endObject()
  }
}

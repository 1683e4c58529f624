/*
 * Converts PolicePenaltyInquiryIpgPaymentResponse to and from JSON objects. fromJson matches each
 * key to a branch index through options and decodes its value with one of three shared delegate
 * adapters into a nullable local. It skips unknown keys and builds the response only after the
 * loop, so a missing required key is reported once the whole object has been read. toJson writes
 * all eleven keys in one fixed order, whatever order the input had.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter کمکی که بدنه پاسخ [PolicePenaltyInquiryIpgPaymentResponse] را با [Moshi] می‌خواند/می‌نویسد.
 *
 */
class PolicePenaltyInquiryIpgPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolicePenaltyInquiryIpgPaymentResponse>() {
  /**
   * The branch indices in fromJson are positions in this list, 0 for amount through 10 for
   * verification_key, so reordering or inserting a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "gateway", "id",
      "invoice_id", "merchant_id", "payment_url", "terminal_id", "title", "token", "user_id",
      "verification_key")

  /**
   * Primitive int adapter shared by the four required Int fields: amount, id, invoice_id and
   * user_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gateway")

  /**
   * Boxed Integer type, so a JSON null can decode to null. It is used only for the two optional
   * fields merchant_id and terminal_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "merchantId")

  /**
   * Capacity 60 is the exact result length: 21 characters of prefix with its parenthesis, 38 for
   * the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryIpgPaymentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryIpgPaymentResponse {
    // Every local starts null, so null after the loop means the key never appeared or, for the two
    // optional ones, was JSON null.
    var amount: Int? = null
    var gateway: String? = null
    var id: Int? = null
    var invoiceId: Int? = null
    var merchantId: Int? = null
    var paymentUrl: String? = null
    var terminalId: Int? = null
    var title: String? = null
    var token: String? = null
    var userId: Int? = null
    var verificationKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once via unexpectedNull, which names
        // both the property and the JSON key.
        0 -> amount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amount", "amount", reader)
  
        1 -> gateway = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gateway", "gateway", reader)
  
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
  
        3 -> invoiceId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("invoiceId", "invoice_id", reader)
  
        // There is no throw here: an absent merchant_id and a null one both end as null.
        4 -> merchantId = nullableIntAdapter.fromJson(reader)
  
        5 -> paymentUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentUrl", "payment_url", reader)
  
        6 -> terminalId = nullableIntAdapter.fromJson(reader)
  
        7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
  
        8 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
  
        9 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
  
        10 -> verificationKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verificationKey", "verification_key", reader)
  
        -1 -> {
          // نام ناشناخته: نام و مقدار آن رد می‌شوند.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so for {"amount":5} the first failure is
    // missingProperty for gateway.
    return PolicePenaltyInquiryIpgPaymentResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
        merchantId = merchantId,
        paymentUrl = paymentUrl ?: throw Util.missingProperty("paymentUrl", "payment_url",
            reader),
        terminalId = terminalId,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        verificationKey = verificationKey ?: throw Util.missingProperty("verificationKey",
            "verification_key", reader)
    )
  }

  /**
   * A null value throws NullPointerException instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryIpgPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("gateway")
    stringAdapter.toJson(writer, value_.gateway)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value_.invoiceId)
    writer.name("merchant_id")
    // Null merchant_id and terminal_id values are handed to the nullable adapter, not skipped by
    // this method.
    nullableIntAdapter.toJson(writer, value_.merchantId)
    writer.name("payment_url")
    stringAdapter.toJson(writer, value_.paymentUrl)
    writer.name("terminal_id")
    nullableIntAdapter.toJson(writer, value_.terminalId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("verification_key")
    stringAdapter.toJson(writer, value_.verificationKey)
    writer.endObject()
  }
}

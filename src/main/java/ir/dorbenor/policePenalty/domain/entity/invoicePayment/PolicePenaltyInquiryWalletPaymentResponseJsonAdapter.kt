/*
 * Converts PolicePenaltyInquiryWalletPaymentResponse to and from a JSON object holding one
 * required string key, message. fromJson matches keys against options, skips any other key, and
 * throws if message is absent or null. toJson writes message alone.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter کمکی که بدنه پاسخ [PolicePenaltyInquiryWalletPaymentResponse] را با [Moshi] می‌خواند/می‌نویسد.
 *
 */
class PolicePenaltyInquiryWalletPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolicePenaltyInquiryWalletPaymentResponse>() {
  /**
   * Only index 0 exists, so every other key takes the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Capacity 63 = 21 prefix characters + 41 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryWalletPaymentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryWalletPaymentResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
  
        -1 -> {
          // نام ناشناخته: نام و مقدار آن رد می‌شوند.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {} the loop never runs, so missingProperty throws for message.
    return PolicePenaltyInquiryWalletPaymentResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null value throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryWalletPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}

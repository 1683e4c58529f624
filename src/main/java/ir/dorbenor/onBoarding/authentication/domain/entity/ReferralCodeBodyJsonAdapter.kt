/*
 * Maps ReferralCodeBody to a JSON object with one key, referrer_code, and back. fromJson skips any
 * other key, rejects a null value and throws if the key never appears. toJson always writes the
 * key.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReferralCodeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReferralCodeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referrer_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referrerCode")

  public override fun fromJson(reader: JsonReader): ReferralCodeBody {
    var referrerCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property referrerCode and the JSON key referrer_code, so the
        // message points to either spelling.
        0 -> referrerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "referrerCode", "referrer_code", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with referrerCode still null and throws
    // missingProperty.
    return ReferralCodeBody(
        referrerCode = referrerCode ?: throw Util.missingProperty("referrerCode", "referrer_code",
            reader),
    )
  }

  /**
   * Writes exactly one key; a null value_ throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ReferralCodeBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referrer_code")
    stringAdapter.toJson(writer, value_.referrerCode)
    writer.endObject()
  }

  /**
   * 38 equals the length of the built text: 21 for the prefix, 16 for ReferralCodeBody and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReferralCodeBody").append(')')
  }
}

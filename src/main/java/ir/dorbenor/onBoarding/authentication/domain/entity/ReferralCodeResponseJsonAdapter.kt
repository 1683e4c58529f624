/*
 * Reads and writes ReferralCodeResponse as an object with one boolean key, success. Unlike
 * OnBoardingData, this field has no default, so fromJson throws when the key is absent or null;
 * unknown keys are skipped.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReferralCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReferralCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  public override fun fromJson(reader: JsonReader): ReferralCodeResponse {
    // Null here means the key has not been seen yet; a JSON false still counts as present.
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"success": true, "extra": 1}, the extra key is skipped and this returns success =
    // true.
    return ReferralCodeResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReferralCodeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the text: 21 for the prefix, 20 for ReferralCodeResponse and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResponse").append(')')
  }
}

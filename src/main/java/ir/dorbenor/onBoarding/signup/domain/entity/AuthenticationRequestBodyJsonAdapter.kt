/*
 * Converts AuthenticationRequestBody to and from JSON with Moshi. Reading walks one object, keeps
 * the mobile string and skips unknown keys. Writing emits that single field. Both directions hand
 * the string value to the adapter Moshi supplies for String.
 */
package ir.dorbenor.onBoarding.signup.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthenticationRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationRequestBody>() {
  /**
   * Index 0 from selectName means mobile; -1 means a name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "mobile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobile")

  public override fun fromJson(reader: JsonReader): AuthenticationRequestBody {
    var mobile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A mobile key holding null fails here at once, not later as a missing property.
        0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
              "mobile", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject; if no mobile key appeared, missingProperty throws instead of building
    // the object.
    return AuthenticationRequestBody(
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticationRequestBody?): Unit {
    // Null values are rejected; wrapping the adapter with nullSafe() lets null be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestBody").append(')') }
}

/*
 * Reads and writes a login token response as a JSON object with the keys access_token, expires_in,
 * refresh_token and token_type. fromJson collects each value into a nullable local as its key is
 * matched and skips unknown keys. It builds LoginResponse only once the object is closed, and it
 * throws if any key was absent or held null. toJson writes the same four keys in the same order.
 * The string adapter is shared by the three string fields, while the int adapter serves
 * expires_in.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
  /**
   * The indexes from this list drive the when in fromJson: 0 is access_token, 1 is expires_in, 2
   * is refresh_token and 3 is token_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
      "refresh_token", "token_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expires_in")

  /**
   * A key that repeats overwrites the earlier value, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): LoginResponse {
    var access_token: String? = null
    var expires_in: Int? = null
    var refresh_token: String? = null
    var token_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "access_token", "access_token", reader)

        1 -> expires_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in",
            "expires_in", reader)

        2 -> refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "refresh_token", "refresh_token", reader)

        3 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type",
            "token_type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object has been consumed. Arguments are
    // checked in order, so when several keys are absent the error names the first of them,
    // starting with access_token.
    return LoginResponse(
        access_token = access_token ?: throw Util.missingProperty("access_token", "access_token",
            reader),
        expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
        refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token",
            "refresh_token", reader),
        token_type = token_type ?: throw Util.missingProperty("token_type", "token_type", reader),
    )
  }

  /**
   * A null value_ throws rather than writing null; output that may be null needs this adapter
   * wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: LoginResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.name("expires_in")
    intAdapter.toJson(writer, value_.expires_in)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refresh_token)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.token_type)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the built text: 21 characters of prefix, 13 for LoginResponse and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
  }
}

/*
 * Converts LoginBody to and from JSON objects whose keys match the property names exactly.
 * fromJson walks the object once. It matches each key to an index in the options table and reads
 * the value through the shared int or string adapter. Only after the object closes does it check
 * that all seven values arrived. toJson writes the same seven keys in a fixed order. Both
 * directions reject JSON null for every field, and the two delegate adapters are obtained once
 * from the Moshi instance when the adapter is built.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginBody>() {
  /**
   * Key order here fixes the index selectName returns, so the when branches in fromJson must stay
   * in step with it; for example "scope" is index 4 and an unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret",
      "grant_type", "password", "scope", "username", "referrer_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "client_id")

  /**
   * This one string adapter is reused for all six string fields; only client_id goes through the
   * int adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client_secret")

  public override fun fromJson(reader: JsonReader): LoginBody {
    // Each local stays null until its key is seen, which is how a missing key is told apart from a
    // present one at the end.
    var client_id: Int? = null
    var client_secret: String? = null
    var grant_type: String? = null
    var password: String? = null
    var scope: String? = null
    var username: String? = null
    var referrer_code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than being stored, because every LoginBody
        // property is non-null.
        0 -> client_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)

        1 -> client_secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "client_secret", "client_secret", reader)

        2 -> grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
            "grant_type", reader)

        3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)

        4 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
            reader)

        5 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)

        6 -> referrer_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "referrer_code", "referrer_code", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the next hasNext call starts at
          // the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input throws missingProperty here, so a body with six of the seven
    // keys is rejected; a key given twice simply keeps its last value.
    return LoginBody(
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        client_secret = client_secret ?: throw Util.missingProperty("client_secret",
            "client_secret", reader),
        grant_type = grant_type ?: throw Util.missingProperty("grant_type", "grant_type", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        referrer_code = referrer_code ?: throw Util.missingProperty("referrer_code",
            "referrer_code", reader),
    )
  }

  /**
   * Writes all seven keys in declaration order; a null value_ throws instead of emitting JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: LoginBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    intAdapter.toJson(writer, value_.client_id)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.client_secret)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grant_type)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("scope")
    stringAdapter.toJson(writer, value_.scope)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("referrer_code")
    stringAdapter.toJson(writer, value_.referrer_code)
    writer.endObject()
  }

  /**
   * Capacity 31 is exactly the length of the result: 21 characters for the prefix, 9 for LoginBody
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginBody").append(')')
  }
}

/*
 * Converts LoginBody to and from a JSON object with seven keys. It reads the keys in any order and
 * writes them in a fixed order. One options table maps key names to indexes for fromJson. One Int
 * adapter and one shared String adapter, both taken from the Moshi instance at construction,
 * handle the values. fromJson gathers each field into a nullable local and builds LoginBody only
 * after the object closes, so an absent or null key fails with an error naming that field.
 */
package ir.dorbenor.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginBody>() {
  /**
   * The index order here must match the when branches in fromJson, from 0 for client_id through 6
   * for referrer_code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret",
      "grant_type", "password", "scope", "username", "referrer_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "client_id")

  /**
   * This adapter is reused for all six String fields, not only client_secret.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client_secret")

  public override fun fromJson(reader: JsonReader): LoginBody {
    var client_id: Int? = null
    var client_secret: String? = null
    var grant_type: String? = null
    var password: String? = null
    var scope: String? = null
    var username: String? = null
    var referrer_code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, rather than being left for the
        // missing-property check after the loop.
        0 -> client_id = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_id", "client_id", reader)

        1 -> client_secret = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_secret", "client_secret", reader)

        2 -> grant_type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("grant_type", "grant_type", reader)

        3 -> password = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("password", "password", reader)

        4 -> scope = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scope", "scope", reader)

        5 -> username = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("username", "username", reader)
        6 -> referrer_code = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referrer_code", "referrer_code", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Arguments are checked in written order, so an empty object fails on client_id first.
    return LoginBody(
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id",
            reader),

        client_secret = client_secret ?: throw
            Util.missingProperty("client_secret", "client_secret", reader),

        grant_type = grant_type ?: throw
            Util.missingProperty("grant_type", "grant_type", reader),

        password = password ?: throw
            Util.missingProperty("password", "password", reader),

        scope = scope ?: throw
            Util.missingProperty("scope", "scope", reader),

        username = username ?: throw
            Util.missingProperty("username", "username", reader),
        referrer_code = referrer_code ?: throw
            Util.missingProperty("referrer_code", "referrer_code", reader),
    )
  }

  /**
   * Writes all seven keys in the declared order; a null value throws, so nullable use needs a
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: LoginBody?) {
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
   * Capacity 31 is the exact result length: 21 for the prefix, 9 for LoginBody and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginBody").append(')')
    }
}

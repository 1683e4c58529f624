/*
 * Reads and writes a Meta as a JSON object with one required string key, secret. Other keys are
 * skipped when reading. A null or missing secret makes reading fail.
 */
package ir.dorbenor.debts.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  /**
   * selectName returns 0 when the current key is secret and -1 for any other key.
   */
  private val options: Options = Options.of("secret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "secret")

  override fun fromJson(reader: JsonReader): Meta {
    var secret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for secret throws instead of being stored, so a key that is present can
        // never leave secret null; if the key is repeated, the last value wins.
        0 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret",
            "secret", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, secret is still null here, and reading fails with a
    // missing-property error.
    return Meta(
        secret = secret ?: throw Util.missingProperty("secret", "secret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secret")
    stringAdapter.toJson(writer, value.secret)
    writer.endObject()
  }

  /**
   * The capacity of 26 equals the built text's length: 21 characters for the prefix, 4 for Meta
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }
}

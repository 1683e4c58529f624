/*
 * Moshi adapter that reads and writes CheckDocBagOtpBody as a JSON object with one required string
 * field, code. fromJson walks the object name by name, keeps code and discards everything else.
 * toJson writes that single field back out.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckDocBagOtpBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckDocBagOtpBody>() {
  /**
   * The names are prepared once, so selectName returns 0 for code and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CheckDocBagOtpBody").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckDocBagOtpBody {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here instead of reaching the non-null constructor parameter.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that never contains code is rejected; for example, {"other":1} throws a
    // missing-property error.
    return CheckDocBagOtpBody(code = code ?: throw Util.missingProperty("code", "code", reader))
  }

  override fun toJson(writer: JsonWriter, value: CheckDocBagOtpBody?) {
    // Null values are refused, and wrapping the adapter with nullSafe() is the way to allow them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}

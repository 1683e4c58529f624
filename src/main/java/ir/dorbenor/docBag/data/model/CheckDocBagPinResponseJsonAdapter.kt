/*
 * Moshi adapter for CheckDocBagPinResponse, whose single message field may be null or missing.
 * fromJson collects message and throws away every other key. toJson writes message back, as null
 * when it is absent.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckDocBagPinResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckDocBagPinResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  /**
   * This adapter is typed nullable, so a null message is stored as null instead of raising an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CheckDocBagPinResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckDocBagPinResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike the PIN body adapter, because the response field is
        // optional.
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"message":"ok","extra":5} yields message "ok", and the extra key is ignored.
    return CheckDocBagPinResponse(message = message)
  }

  override fun toJson(writer: JsonWriter, value: CheckDocBagPinResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}

/*
 * Converts a JSON object with a "data" array to and from a RemindOptionResponse. The list elements
 * are handled by a Moshi adapter for List<RemindOption>, obtained once when the adapter is
 * constructed. Reading goes through the object's keys, accepts only "data", and skips every other
 * key along with its value. Writing emits exactly that one key, and a null value is rejected
 * instead of being written as JSON null.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemindOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemindOptionResponse>() {
  /**
   * Key table matched by selectName, which returns 0 for "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfRemindOptionAdapter: JsonAdapter<List<RemindOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemindOption::class.java),
      emptySet(), "data")

  /**
   * FROM JSON to KOTLIN OBJECT
   */
  public override fun fromJson(reader: JsonReader): RemindOptionResponse {
    // Stays null until a "data" key is read, so a missing key can be detected after the loop.
    var data: List<RemindOption>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" fails at once; if the key appears twice, the later value
        // replaces the earlier.
        0 -> data = listOfRemindOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "data", even an empty {}, ends in missingProperty instead of a response.
    return RemindOptionResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * FROM KOTLIN OBJECT to JSON
   */
  public override fun toJson(writer: JsonWriter, value_: RemindOptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRemindOptionAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemindOptionResponse").append(')')
    }
}

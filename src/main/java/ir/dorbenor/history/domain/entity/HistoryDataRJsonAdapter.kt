/*
 * Converts between JSON objects and HistoryDataR for Moshi. fromJson accepts keys in any order. It
 * matches each key against the options table by index and stores the value in a nullable local.
 * After the object closes, it checks that all four values were present. toJson writes the four
 * keys in a fixed order, and one shared String adapter handles every field.
 */
package ir.dorbenor.history.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HistoryDataRJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryDataR>() {
  /**
   * The order of these names sets the indexes 0 to 3 that selectName returns in fromJson, so
   * reordering them without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "target_name",
      "target_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): HistoryDataR {
    var key: String? = null
    var name: String? = null
    var target_name: String? = null
    var target_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull right away. A key that is absent is caught
        // only after the loop.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> target_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target_name",
            "target_name", reader)
        3 -> target_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target_type",
            "target_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key given twice keeps its last value. A key never given throws missingProperty: for
    // example, {"key":"a","name":"b","target_name":"c"} fails on target_type.
    if (key == null) {
      throw Util.missingProperty("key", "key", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (target_name == null) {
      throw Util.missingProperty("target_name", "target_name", reader)
    }
    if (target_type == null) {
      throw Util.missingProperty("target_type", "target_type", reader)
    }
    return HistoryDataR(
        key = key,
        name = name,
        target_name = target_name,
        target_type = target_type
    )
  }

  override fun toJson(writer: JsonWriter, value_: HistoryDataR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("target_name")
    stringAdapter.toJson(writer, value_.target_name)
    writer.name("target_type")
    stringAdapter.toJson(writer, value_.target_type)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of the result, GeneratedJsonAdapter(HistoryDataR): 21
   * characters of prefix, 12 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HistoryDataR").append(')') }
}

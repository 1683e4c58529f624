/*
 * Maps LogItem to a JSON object with "key" and "value". Two adapters divide the work:
 * stringAdapter rejects null for the key, and nullableStringAdapter lets the value be null.
 * fromJson collects both fields in locals and constructs the item after endObject, and toJson
 * always emits both names in the same order.
 */
package ir.dorbenor.core.data.model.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * This adapter is requested without annotations, so the "value" field accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("LogItem").append(')') }

  override fun fromJson(reader: JsonReader): LogItem {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // A JSON null and an absent "value" key both end as null, and neither raises an error.
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only key is checked here, because value already allows null.
    return LogItem(
      key = key ?: throw Util.missingProperty("key", "key", reader),
      value = value,
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    // When value is null, whether the pair appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

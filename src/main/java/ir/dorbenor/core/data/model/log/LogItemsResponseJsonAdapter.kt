/*
 * Converts LogItemsResponse to and from an object holding one "logItems" array. Each element is
 * delegated to a list adapter that Moshi builds from the parameterized List<LogItem> type, so each
 * entry follows the LogItem rules. A null or absent array throws, while an empty array is
 * accepted.
 */
package ir.dorbenor.core.data.model.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class LogItemsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogItemsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logItems")

  /**
   * Types.newParameterizedType keeps the element type that a plain List class would lose, so Moshi
   * can find the LogItem adapter.
   */
  private val listOfLogItemAdapter: JsonAdapter<List<LogItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LogItem::class.java), emptySet(),
      "logItems")

  /**
   * The capacity 38 is 21 prefix characters, plus 16 for LogItemsResponse, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LogItemsResponse").append(')') }

  override fun fromJson(reader: JsonReader): LogItemsResponse {
    var logItems: List<LogItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only a null for the whole array is rejected here, and an empty array yields an empty
        // list.
        0 -> logItems = listOfLogItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logItems",
            "logItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogItemsResponse(
      logItems = logItems ?: throw Util.missingProperty("logItems", "logItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogItemsResponse?) {
    // A null response is refused before the writer opens an object, so no partial object is
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logItems")
    listOfLogItemAdapter.toJson(writer, value_.logItems)
    writer.endObject()
  }
}

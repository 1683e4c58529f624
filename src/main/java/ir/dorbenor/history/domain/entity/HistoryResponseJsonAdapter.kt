/*
 * Converts between HistoryResponse and a JSON object that holds a data array, for Moshi. The list
 * adapter is obtained from Moshi for List<HistoryDataR>, so Moshi's adapter for HistoryDataR
 * parses each element. Keys other than data are skipped, and a missing or null data array makes
 * fromJson throw.
 */
package ir.dorbenor.history.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfHistoryDataRAdapter: JsonAdapter<List<HistoryDataR>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryDataR::class.java), emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): HistoryResponse {
    var data_: List<HistoryDataR>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value throws here, and an absent one throws after the object ends. Both
        // errors name the property data_ and the JSON key data.
        0 -> data_ = listOfHistoryDataRAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (data_ == null) {
      throw Util.missingProperty("data_", "data", reader)
    }
    return HistoryResponse(
        data = data_
    )
  }

  override fun toJson(writer: JsonWriter, value_: HistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfHistoryDataRAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 37 matches the length of GeneratedJsonAdapter(HistoryResponse): 21 plus 15 plus
   * 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HistoryResponse").append(')') }
}

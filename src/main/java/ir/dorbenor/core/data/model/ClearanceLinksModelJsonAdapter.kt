/*
 * Maps ClearanceLinksModel to and from a JSON object with the keys first, last, prev and next, all
 * read and written through one nullable String adapter. fromJson accepts keys in any order,
 * ignores unknown ones and leaves absent ones null. toJson writes all four keys in the order of
 * options.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceLinksModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearanceLinksModel>() {
  /**
   * fromJson's when branches rely on indexes 0 to 3 following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "prev", "next")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "first")

  override fun fromJson(reader: JsonReader): ClearanceLinksModel {
    var first: String? = null
    var last: String? = null
    var prev: String? = null
    var next: String? = null
    // beginObject throws if the next token is not an object, so a JSON array or a bare string here
    // fails before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> first = nullableStringAdapter.fromJson(reader)
        1 -> last = nullableStringAdapter.fromJson(reader)
        2 -> prev = nullableStringAdapter.fromJson(reader)
        3 -> next = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceLinksModel(
        first = first,
        last = last,
        prev = prev,
        next = next
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearanceLinksModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    nullableStringAdapter.toJson(writer, value_.first)
    writer.name("last")
    nullableStringAdapter.toJson(writer, value_.last)
    writer.name("prev")
    nullableStringAdapter.toJson(writer, value_.prev)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }

  /**
   * 41 = 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ClearanceLinksModel").append(')') }
}

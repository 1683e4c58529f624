/*
 * Converts HomeStructureItem to and from a JSON object whose fields key and type are both non-null
 * strings, passing each value through one shared Moshi String adapter. Reading matches names by
 * position in a prebuilt options list and skips unknown fields. It fails on a null or missing
 * field.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HomeStructureItemJsonAdapter(moshi: Moshi) : JsonAdapter<HomeStructureItem>() {
  /**
   * Index 0 is key and index 1 is type; selectName returns these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HomeStructureItem").append(')')
    }

  override fun fromJson(reader: JsonReader): HomeStructureItem {
    var key: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and -1 means the name matched no option.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are only detected here, after the whole object has been consumed.
    return HomeStructureItem(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeStructureItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

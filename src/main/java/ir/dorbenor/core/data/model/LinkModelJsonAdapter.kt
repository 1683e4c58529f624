/*
 * Converts a LinkModel to and from a JSON object with the keys url, label and active. Both
 * directions share one nullable String adapter for url and label and one nullable Boolean adapter
 * for active. fromJson gathers values into locals and builds the model only after the closing
 * brace, so the order of keys in the input does not matter.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LinkModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkModel>() {
  /**
   * selectName returns a name's index in this list, so this order must match the branches in
   * fromJson; -1 stands for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "label", "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  public override fun fromJson(reader: JsonReader): LinkModel {
    reader.beginObject()
    var url: String? = null
    var label: String? = null
    var active: Boolean? = null
    while (reader.hasNext()) {
      // Every field accepts null, so a missing key and an explicit null both leave it null, and a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> active = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkModel(
        url = url,
        label = label,
        active = active,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LinkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LinkModel").append(')') }
}

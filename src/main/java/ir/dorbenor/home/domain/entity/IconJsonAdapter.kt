/*
 * Reads and writes an Icon as a JSON object with two required string fields, mime and url, using
 * Moshi. fromJson matches each key by its position in options, skips unknown keys, and rejects a
 * JSON null for either field. It checks that both fields were present only after the object is
 * closed. toJson writes mime then url, and both directions share one String adapter.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IconJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Icon>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is mime and 1 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mime", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mime")

  public override fun fromJson(reader: JsonReader): Icon {
    var mime: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and a repeated key simply overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> mime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mime", "mime", reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Icon(
        mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Icon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mime")
    stringAdapter.toJson(writer, value.mime)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Icon").append(')') }
}

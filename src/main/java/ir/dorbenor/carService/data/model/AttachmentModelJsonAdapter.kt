/*
 * Converts AttachmentModel to and from a JSON object with the string fields "link" and "name".
 * fromJson gathers each value into a local while walking the object's keys, so key order does not
 * matter, and builds the model only after endObject. toJson writes both fields in a fixed order
 * through the single shared string adapter.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A JsonAdapter for [AttachmentModel]. */
class AttachmentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachmentModel>() {
  /**
   * Option indexes must match the when branches in fromJson: 0 is link, 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "link"
  )

  override fun fromJson(reader: JsonReader): AttachmentModel {
    var link: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here right away, before the missing-property check runs.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown keys, for which selectName returns -1, are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttachmentModel(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttachmentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AttachmentModel").append(')')
    }
}

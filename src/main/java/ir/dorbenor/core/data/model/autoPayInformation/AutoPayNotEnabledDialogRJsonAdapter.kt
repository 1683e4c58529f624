/*
 * Reads and writes AutoPayNotEnabledDialogR as a JSON object with the single key "description".
 * Names are matched by index against options, the value goes through the shared string adapter,
 * and unknown pairs are skipped whole. A null or absent description makes fromJson throw instead
 * of building a partial object.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutoPayNotEnabledDialogRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutoPayNotEnabledDialogR>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The capacity 46 is 21 prefix characters, plus the 24-character class name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AutoPayNotEnabledDialogR").append(')') }

  override fun fromJson(reader: JsonReader): AutoPayNotEnabledDialogR {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only match in options, and any other name returns -1 and falls to the
        // skip branch.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor runs only after the whole object is consumed, so the property is checked
    // once at the end.
    return AutoPayNotEnabledDialogR(
      description = description ?: throw Util.missingProperty("description", "description",
          reader)
    )
  }

  /**
   * This adapter rejects null outright, so a null must be handled by a null-safe wrapper before it
   * reaches here.
   */
  override fun toJson(writer: JsonWriter, value_: AutoPayNotEnabledDialogR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

/*
 * Converts AutoPayInsufficientBalanceDialogR to and from a JSON object whose only recognized key
 * is "description". fromJson matches each name against options, reads the value through
 * stringAdapter and builds the object once the closing brace is consumed; toJson writes the same
 * single key back.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutoPayInsufficientBalanceDialogRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutoPayInsufficientBalanceDialogR>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The capacity 55 is the exact length of the result: 21 characters for the prefix, 33 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AutoPayInsufficientBalanceDialogR").append(')') }

  override fun fromJson(reader: JsonReader): AutoPayInsufficientBalanceDialogR {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails right away, and if the key repeats, the last value
        // read wins.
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
    // The missing-key check runs only after endObject, so an object without "description" fails
    // here rather than inside the loop.
    return AutoPayInsufficientBalanceDialogR(
      description = description ?: throw Util.missingProperty("description", "description",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoPayInsufficientBalanceDialogR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

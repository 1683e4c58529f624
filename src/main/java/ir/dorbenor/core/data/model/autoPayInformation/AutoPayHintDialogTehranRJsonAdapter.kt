/*
 * Reads and writes AutoPayHintDialogTehranR as a JSON object with one "description" string.
 * fromJson matches names against a prebuilt options table, stores the matched string, and discards
 * unknown names with their values. It builds the object only after the closing brace, so an absent
 * key raises an error. toJson writes the single key back, delegating the string to the
 * Moshi-provided adapter.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayHintDialogTehranRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutoPayHintDialogTehranR>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

  override fun fromJson(reader: JsonReader): AutoPayHintDialogTehranR {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is description and -1 is any unlisted name. A duplicate description keeps the last
      // value read.
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw
            // A present but null description fails here, while an absent one fails after the loop.
            Util.unexpectedNull("description", "description", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutoPayHintDialogTehranR(
        description = description ?: throw Util.missingProperty("description", "description",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AutoPayHintDialogTehranR?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * The 46 here is 21 prefix characters, plus 24 for the class name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AutoPayHintDialogTehranR").append(')')
  }
}

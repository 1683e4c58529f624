/*
 * Converts ChangedPiecePair to and from a JSON object with string fields label and value, using
 * one string adapter for both. fromJson stores the fields in nullable locals while scanning keys
 * and builds the pair only once the object ends. toJson writes label first, then value.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@SuppressWarnings("unchecked")
class ChangedPiecePairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangedPiecePair>() {
  /**
   * The key order here fixes the indices: label is 0, value is 1, and anything else yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet()
      , "label")

  override fun fromJson(reader: JsonReader): ChangedPiecePair {
    var label: String? = null
    var value__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        // A present key with a JSON null value fails immediately with unexpectedNull; a repeated
        // key overwrites the earlier value.
        1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that was never seen leaves its local null and throws missingProperty.
    var result: ChangedPiecePair = ChangedPiecePair(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ChangedPiecePair?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ChangedPiecePair").append(')')
  }
}

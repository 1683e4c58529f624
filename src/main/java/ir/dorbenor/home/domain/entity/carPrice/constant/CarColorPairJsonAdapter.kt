/*
 * Converts CarColorPair to and from a JSON object with string fields label and value. fromJson
 * collects each field into a nullable local while scanning keys, then builds the pair after the
 * object closes. toJson writes both fields in a fixed order, and one shared string adapter serves
 * both fields.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@SuppressWarnings("unchecked")
class CarColorPairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarColorPair>() {
  /**
   * selectName returns 0 for label, 1 for value and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet()
      , "label")

  override fun fromJson(reader: JsonReader): CarColorPair {
    var label: String? = null
    var value__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and throws missingProperty here; an explicit JSON null
    // has already thrown unexpectedNull in the loop.
    var result: CarColorPair = CarColorPair(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CarColorPair?) {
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

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CarColorPair").append(')')
  }
}

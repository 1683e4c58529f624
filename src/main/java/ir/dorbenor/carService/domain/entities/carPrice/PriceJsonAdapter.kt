/*
 * Converts Price to and from a JSON object with six required keys: three Long amounts and their
 * formatted strings. fromJson walks the object once. It routes each recognized key by its options
 * index to the long or string adapter and skips unknown keys. It builds Price only after
 * endObject. toJson writes the six keys back in the same fixed order.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Price>() {
  /**
   * Positions 0 to 5 here must line up with the branches in fromJson. Reordering these names
   * without reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max", "max_formatted", "min",
      "min_formatted", "normal", "normal_formatted")

  /**
   * This adapter uses the primitive long type and is shared by max, min and normal. The three
   * formatted fields share the string adapter below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "max")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "maxFormatted")

  public override fun fromJson(reader: JsonReader): Price {
    // These nullable locals track which keys have been seen; null means a key has not been read
    // yet.
    var max: Long? = null
    var maxFormatted: String? = null
    var min: Long? = null
    var minFormatted: String? = null
    var normal: Long? = null
    var normalFormatted: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws unexpectedNull right away, naming both the Kotlin
        // property and the JSON key.
        0 -> max = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        1 -> maxFormatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxFormatted",
            "max_formatted", reader)
        2 -> min = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        3 -> minFormatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minFormatted",
            "min_formatted", reader)
        4 -> normal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normal", "normal",
            reader)
        5 -> normalFormatted = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("normalFormatted", "normal_formatted",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the checks below, so a missing key is reported only
    // after the whole object has been read.
    reader.endObject()
    // Any absent key throws missingProperty. For example, an object with max, min and normal but
    // no normal_formatted fails on normalFormatted. If a key repeats, the last value read wins,
    // because selectName returns the same index again.
    return Price(
        max = max ?: throw Util.missingProperty("max", "max", reader),
        maxFormatted = maxFormatted ?: throw Util.missingProperty("maxFormatted", "max_formatted",
            reader),
        min = min ?: throw Util.missingProperty("min", "min", reader),
        minFormatted = minFormatted ?: throw Util.missingProperty("minFormatted", "min_formatted",
            reader),
        normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
        normalFormatted = normalFormatted ?: throw Util.missingProperty("normalFormatted",
            "normal_formatted", reader)
    )
  }

  /**
   * Every key is always written, in options order, because no field is nullable.
   */
  public override fun toJson(writer: JsonWriter, value_: Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    longAdapter.toJson(writer, value_.max)
    writer.name("max_formatted")
    stringAdapter.toJson(writer, value_.maxFormatted)
    writer.name("min")
    longAdapter.toJson(writer, value_.min)
    writer.name("min_formatted")
    stringAdapter.toJson(writer, value_.minFormatted)
    writer.name("normal")
    longAdapter.toJson(writer, value_.normal)
    writer.name("normal_formatted")
    stringAdapter.toJson(writer, value_.normalFormatted)
    writer.endObject()
  }

  /**
   * The capacity 27 equals the length of "GeneratedJsonAdapter(Price)".
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }
}

/*
 * Converts CarServiceMeta to and from a JSON object with one integer field, "total". Reading keeps
 * the value in a nullable local so that a missing field can be told apart from a present one. Keys
 * other than "total" are skipped.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A JsonAdapter for [CarServiceMeta]. */
class CarServiceMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarServiceMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  /**
   * Uses the primitive int adapter, which itself rejects non-numeric tokens.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
          emptySet(), "total")

  override fun fromJson(reader: JsonReader): CarServiceMeta {
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for total throws unexpectedNull instead of storing null.
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "total" never appeared, missingProperty reports the field name and the reader's path.
    return CarServiceMeta(
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarServiceMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CarServiceMeta").append(')')
    }
}

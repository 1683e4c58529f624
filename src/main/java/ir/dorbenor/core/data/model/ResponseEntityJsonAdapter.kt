/*
 * Reads and writes ResponseEntity as a one-key JSON object and hands the data value to an adapter
 * for the concrete type argument of T. That adapter is resolved once at construction from the
 * supplied type array. Reading then requires data to be both present and non-null.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ResponseEntityJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<ResponseEntity<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val tNullableAnyAdapter: JsonAdapter<T> = run {
    // types holds the actual arguments for T, so ResponseEntity<ProfileModel> passes exactly one
    // entry, ProfileModel; any other count throws before an adapter is looked up.
    if (types.size != 1) throw IllegalArgumentException(
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    )
    moshi.adapter(types[0], emptySet(), "data")
  }

  /**
   * The capacity of 36 is 21 + 14 + 1, the exact length of the built text.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResponseEntity").append(')') }

  override fun fromJson(reader: JsonReader): ResponseEntity<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data is rejected here even when T is a nullable type.
        0 -> {
            // data_ was not null.
            data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseEntity(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseEntity<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

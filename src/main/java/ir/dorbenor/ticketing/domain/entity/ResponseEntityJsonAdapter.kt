/*
 * Reads and writes ResponseEntity as a JSON object with one required "data" key, handing the
 * payload to a Moshi adapter built for the single type argument. The constructor needs exactly one
 * type, and the payload adapter is looked up once per instance. Reading rejects a missing or null
 * "data" value, and writing rejects a null entity.
 */
package ir.dorbenor.ticketing.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

public class ResponseEntityJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResponseEntity<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  override fun fromJson(reader: JsonReader): ResponseEntity<T>? {
    var dataValue: T? = null
    var dataValueSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data", the only option, and -1 for any other key, which is then
      // skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          dataValue = tNullableAnyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
          // If "data" appears twice, the later value overwrites the earlier one.
          dataValueSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (!dataValueSet) {
        throw Util.missingProperty("data_", "data", reader)
    }

    // The flag check above means dataValue was read and is non-null, so the unchecked cast only
    // narrows T? to T.
    return ResponseEntity(
        data = dataValue as T
    )
  }

  override fun toJson(writer: JsonWriter, value: ResponseEntity<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tNullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResponseEntity").append(')')
    }
}

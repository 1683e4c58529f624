/*
 * Reads and writes FormItemDto as a JSON object with "key" and "value" fields. It uses a non-null
 * String adapter for key and a nullable one for value. fromJson accepts the fields in any order
 * and skips unknown names. The key must appear and must not be null, while value stays null when
 * it is absent or null. toJson writes key and then value through the two adapters.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "value")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FormItemDto").append(')')
    }

  override fun fromJson(reader: JsonReader): FormItemDto {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // A null is kept as it is, so {"key":"k","value":null} yields value = null.
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormItemDto(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

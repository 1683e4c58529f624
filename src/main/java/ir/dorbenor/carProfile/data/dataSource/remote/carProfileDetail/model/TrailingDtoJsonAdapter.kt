/*
 * Converts between JSON objects and TrailingDto values. fromJson reads each key once, matches it
 * against the options table, and hands the value to an adapter taken from the Moshi instance at
 * construction: ButtonDto, String or TextDto adapters for the optional fields, and a String
 * adapter for the required type. toJson writes the same four names in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

class TrailingDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrailingDto>() {
  /**
   * The position in this list is the index selectName returns: 0 button, 1 iconUrl, 2 text, 3
   * type. Reordering the list without changing the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "iconUrl", "text",
      "type")

  private val nullableButtonDtoAdapter: JsonAdapter<ButtonDto?> =
      moshi.adapter(ButtonDto::class.java, emptySet(), "button")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  private val nullableTextDtoAdapter: JsonAdapter<TextDto?> =
      moshi.adapter(TextDto::class.java, emptySet(), "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): TrailingDto {
    reader.beginObject()
    var button: ButtonDto? = null
    var iconUrl: String? = null
    var text: TextDto? = null
    var type: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null for button, iconUrl or text just
      // leaves that field null.
      when (reader.selectName(options)) {
        0 -> {
          button = nullableButtonDtoAdapter.fromJson(reader)
        }
        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          text = nullableTextDtoAdapter.fromJson(reader)
        }
        3 -> {
          // type is checked twice. An explicit null fails here at once, while a key that never
          // appears fails only after endObject. Both failures throw a JsonDataException naming the
          // property and the reader path.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrailingDto(
        button = button,
        iconUrl = iconUrl,
        text = text,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Null button, iconUrl or text values are still written as a name followed by null, and the
   * writer may drop that pair unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value: TrailingDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    nullableButtonDtoAdapter.toJson(writer, value.button)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("text")
    nullableTextDtoAdapter.toJson(writer, value.text)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of GeneratedJsonAdapter(TrailingDto): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TrailingDto").append(')')
    }
}

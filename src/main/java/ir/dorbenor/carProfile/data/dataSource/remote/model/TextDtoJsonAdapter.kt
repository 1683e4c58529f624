/*
 * Reads and writes TextDto as a JSON object, using one non-null String adapter for all four
 * fields. fromJson reads keys in any order into nullable locals, rejecting an explicit null at
 * once and a missing key after endObject. toJson writes text, textColor, fontSize and fontWeight
 * in that order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextDto>() {
  /**
   * selectName returns 0 to 3 by position in this list, matching the when branches; -1 means any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "fontSize",
      "fontWeight")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): TextDto {
    reader.beginObject()
    var text: String? = null
    var textColor: String? = null
    var fontSize: String? = null
    var fontWeight: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "textColor", reader)
        }
        2 -> {
          // Values stay as text here, and conversion to numbers happens only in TextDto.asDomain.
          fontSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize",
              "fontSize", reader)
        }
        3 -> {
          fontWeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontWeight",
              "fontWeight", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have been read with a non-null value. Otherwise missingProperty throws a
    // JsonDataException naming it, and a duplicate key keeps the last value.
    return TextDto(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        fontSize = fontSize ?: throw Util.missingProperty("fontSize", "fontSize", reader),
        fontWeight = fontWeight ?: throw Util.missingProperty("fontWeight", "fontWeight", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TextDto?) {
    // Writing null requires the wrapper from nullSafe(), which handles null before this adapter is
    // called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("fontSize")
    stringAdapter.toJson(writer, value.fontSize)
    writer.name("fontWeight")
    stringAdapter.toJson(writer, value.fontWeight)
    writer.endObject()
  }

  /**
   * The capacity 29 is 21 prefix characters, plus 7 for TextDto, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TextDto").append(')')
    }
}

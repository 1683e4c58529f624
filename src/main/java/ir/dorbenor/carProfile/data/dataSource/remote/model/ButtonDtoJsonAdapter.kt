/*
 * Reads and writes ButtonDto as a JSON object using two String adapters from the Moshi instance.
 * One adapter accepts null for backgroundColor, borderColor and iconUrl; the other serves the six
 * required fields, where a null result is rejected. fromJson collects values into nullable locals
 * while reading keys in any order, and checks the required ones only after endObject. toJson
 * writes all nine names in declaration order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonDto>() {
  /**
   * selectName returns a value's position in this list, and the when below switches on it: 0–2 are
   * the optional colors and icon, 3–8 the required fields, and -1 any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "borderColor",
      "iconUrl", "routeParameters", "routeTarget", "routeType", "textColor", "title", "type")

  /**
   * One instance serves all three optional fields, since they share the same type and the same
   * empty annotation set.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  /**
   * Serves the six required fields. Its fromJson can still return null for a JSON null, which each
   * branch turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeParameters")

  override fun fromJson(reader: JsonReader): ButtonDto {
    reader.beginObject()
    var backgroundColor: String? = null
    var borderColor: String? = null
    var iconUrl: String? = null
    var routeParameters: String? = null
    var routeTarget: String? = null
    var routeType: String? = null
    var textColor: String? = null
    var title: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          borderColor = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // An explicit null, for example "routeParameters": null, throws here at once with the
          // reader's path instead of waiting for the missing-property check.
          routeParameters = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeParameters", "routeParameters", reader)
        }
        4 -> {
          routeTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeTarget", "routeTarget", reader)
        }
        5 -> {
          routeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeType", "routeType", reader)
        }
        6 -> {
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
        }
        7 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        8 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including nested objects or arrays, are
          // consumed, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is still null and throws here. Optional fields just stay
    // null, and a duplicate key keeps the last value read.
    return ButtonDto(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        iconUrl = iconUrl,
        routeParameters = routeParameters ?: throw Util.missingProperty("routeParameters", "routeParameters", reader),
        routeTarget = routeTarget ?: throw Util.missingProperty("routeTarget", "routeTarget", reader),
        routeType = routeType ?: throw Util.missingProperty("routeType", "routeType", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ButtonDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.name("borderColor")
    nullableStringAdapter.toJson(writer, value.borderColor)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("routeParameters")
    stringAdapter.toJson(writer, value.routeParameters)
    writer.name("routeTarget")
    stringAdapter.toJson(writer, value.routeTarget)
    writer.name("routeType")
    stringAdapter.toJson(writer, value.routeType)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The capacity 31 is the exact length: 21 for the prefix, 9 for ButtonDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ButtonDto").append(')')
    }
}

/*
 * Converts a MaintenanceHistoryDefaultLayoutDto to and from JSON with Moshi. fromJson reads the
 * object's name/value pairs into local variables and builds the DTO only after the object is
 * closed. toJson writes the four string properties in a fixed order. One String adapter, fetched
 * from Moshi at construction, serves every field.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaintenanceHistoryDefaultLayoutDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaintenanceHistoryDefaultLayoutDto>() {
  /**
   * selectName returns positions in this list, so branches 0 to 3 in fromJson must follow the same
   * order. Reordering a key here without changing the when branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "borderColor",
      "title", "titleColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  public override fun fromJson(reader: JsonReader): MaintenanceHistoryDefaultLayoutDto? {
    var backgroundColor: String? = null
    var borderColor: String? = null
    var title: String? = null
    var titleColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of these keys fails at once with a JsonDataException,
        // instead of being treated as absent. If a key appears twice, the later value overwrites
        // the earlier one.
        0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor",
            reader)
        1 -> borderColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borderColor", "borderColor",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor",
            "titleColor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been consumed. For example,
    // an object without titleColor still parses the other three values, then throws for
    // titleColor.
    return MaintenanceHistoryDefaultLayoutDto(
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        borderColor = borderColor ?: throw Util.missingProperty("borderColor", "borderColor",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MaintenanceHistoryDefaultLayoutDto?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("borderColor")
    stringAdapter.toJson(writer, value_.borderColor)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("titleColor")
    stringAdapter.toJson(writer, value_.titleColor)
    writer.endObject()
  }

  /**
   * The capacity 56 is the exact output length: 21 characters of prefix, 34 of type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MaintenanceHistoryDefaultLayoutDto").append(')') }
}

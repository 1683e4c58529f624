/*
 * Converts a MaintenanceHistoryItemDto to and from JSON with Moshi. Two String adapters are
 * fetched at construction: a non-null one shared by the six required fields and a nullable one for
 * notificationIcon. fromJson collects values by key index, skips unknown keys, and builds the DTO
 * after the object closes. toJson writes all seven keys in declaration order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaintenanceHistoryItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaintenanceHistoryItemDto>() {
  /**
   * selectName positions run from 0 for borderColor to 6 for titleColor, and the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("borderColor", "description",
      "descriptionColor", "icon", "notificationIcon", "title", "titleColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "borderColor")

  /**
   * A separate nullable adapter is kept because notificationIcon is the only field where a JSON
   * null is a valid value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notificationIcon")

  public override fun fromJson(reader: JsonReader): MaintenanceHistoryItemDto? {
    var borderColor: String? = null
    var description: String? = null
    var descriptionColor: String? = null
    var icon: String? = null
    var notificationIcon: String? = null
    var title: String? = null
    var titleColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> borderColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borderColor",
            "borderColor", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> descriptionColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("descriptionColor", "descriptionColor", reader)
        3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        // No null check here, so an explicit null and a missing key both leave notificationIcon
        // null.
        4 -> notificationIcon = nullableStringAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        6 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor",
            "titleColor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field except notificationIcon throws when its key is absent. notificationIcon is
    // passed through as read, so it may be null.
    return MaintenanceHistoryItemDto(
        borderColor = borderColor ?: throw Util.missingProperty("borderColor", "borderColor",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        descriptionColor = descriptionColor ?: throw Util.missingProperty("descriptionColor",
            "descriptionColor", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        notificationIcon = notificationIcon,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MaintenanceHistoryItemDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("borderColor")
    stringAdapter.toJson(writer, value_.borderColor)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("descriptionColor")
    stringAdapter.toJson(writer, value_.descriptionColor)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("notificationIcon")
    // A null notificationIcon is handed to the writer as a null value. Whether the key appears in
    // the output then depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.notificationIcon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("titleColor")
    stringAdapter.toJson(writer, value_.titleColor)
    writer.endObject()
  }

  /**
   * 21 prefix characters, plus the 25-character type name, plus 1 parenthesis gives the 47
   * reserved.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MaintenanceHistoryItemDto").append(')') }
}

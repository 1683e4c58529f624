/*
 * Reads and writes DrawerData as a JSON object through Moshi. fromJson collects each key into a
 * nullable local and builds DrawerData only after the object closes, so required fields are
 * checked at two points. A JSON null fails at once, and an absent key fails at construction.
 * Required strings share one adapter and optional strings share another, while icon and has_badge
 * each use their own. toJson names all ten keys in declaration order.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class DrawerDataJsonAdapter(moshi: Moshi) : JsonAdapter<DrawerData>() {
  /**
   * Positions 0 to 9 map onto the when branches in fromJson. Reordering this list without
   * reordering the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "icon",
      "description", "description_extension", "has_badge", "badge_text", "target_name",
      "target_type", "toast_text")

  /**
   * The last argument is only the property name used in error messages. The same adapter also
   * serves title, target_name and target_type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasBadge")

  override fun fromJson(reader: JsonReader): DrawerData {
    // Every local starts at null so the loop can tell a missing key from a present one. hasBadge
    // is a nullable Boolean for the same reason.
    var name: String? = null
    var title: String? = null
    var icon: Icon? = null
    var description: String? = null
    var descriptionExtension: String? = null
    var hasBadge: Boolean? = null
    var badgeText: String? = null
    var targetName: String? = null
    var targetType: String? = null
    var toastText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null on a required key throws right away through unexpectedNull, which names both
        // the Kotlin property and the JSON key. For example, {"name": null} fails here before any
        // later key is read.
        0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> icon = this.iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> description = this.nullableStringAdapter.fromJson(reader)
        4 -> descriptionExtension = this.nullableStringAdapter.fromJson(reader)
        // has_badge has no default, so an absent or null value fails rather than reading as false.
        5 -> hasBadge = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBadge",
            "has_badge", reader)
        6 -> badgeText = this.nullableStringAdapter.fromJson(reader)
        7 -> targetName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetName",
            "target_name", reader)
        8 -> targetType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType",
            "target_type", reader)
        9 -> toastText = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null at this point was absent from the object. For example, an
    // object without target_type fails with missingProperty even when every other key is present.
    // Nullable fields pass through as null.
    return DrawerData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        description = description,
        descriptionExtension = descriptionExtension,
        hasBadge = hasBadge ?: throw Util.missingProperty("hasBadge", "has_badge", reader),
        badgeText = badgeText,
        targetName = targetName ?: throw Util.missingProperty("targetName", "target_name", reader),
        targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
        toastText = toastText
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    this.iconAdapter.toJson(writer, value_.icon)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("description_extension")
    this.nullableStringAdapter.toJson(writer, value_.descriptionExtension)
    writer.name("has_badge")
    this.booleanAdapter.toJson(writer, value_.hasBadge)
    writer.name("badge_text")
    this.nullableStringAdapter.toJson(writer, value_.badgeText)
    writer.name("target_name")
    this.stringAdapter.toJson(writer, value_.targetName)
    writer.name("target_type")
    this.stringAdapter.toJson(writer, value_.targetType)
    writer.name("toast_text")
    this.nullableStringAdapter.toJson(writer, value_.toastText)
    writer.endObject()
  }

  /**
   * 32 is a capacity hint that matches the length of "GeneratedJsonAdapter(DrawerData)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DrawerData").append(')')
  }
}

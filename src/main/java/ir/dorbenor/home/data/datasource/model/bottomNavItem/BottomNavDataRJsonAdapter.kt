/*
 * Reads and writes BottomNavDataR as a JSON object for Moshi. Keys are matched against a fixed
 * option list, and each key's position in that list picks the branch in fromJson. Each value is
 * decoded by a child adapter that is fetched once from the Moshi instance and shared. Reading
 * gathers fields into nullable locals and builds the object only after the whole JSON object is
 * consumed. So an explicit null in a required field fails at once, while a missing required key
 * fails at the end. Writing emits the properties in the same order as the option list.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomNavDataRJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BottomNavDataR>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches 0 to 10 in fromJson; for example, selected_icon is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "title", "icon", "selected_icon", "description", "description_extension", "has_badge",
      "badge_text", "target_name", "target_type", "toast_text")

  /**
   * Shared by name, title, target_name and target_type; fromJson turns a null from it into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val bottomNavIconRAdapter: JsonAdapter<BottomNavIconR> =
      moshi.adapter(BottomNavIconR::class.java, emptySet(), "icon")

  /**
   * Used for description, description_extension, badge_text and toast_text, whose JSON nulls are
   * kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasBadge")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BottomNavDataR").append(')') }

  override fun fromJson(reader: JsonReader): BottomNavDataR? {
    var name: String? = null
    var title: String? = null
    var icon: BottomNavIconR? = null
    var selectedIcon: BottomNavIconR? = null
    var description: String? = null
    var descriptionExtension: String? = null
    var hasBadge: Boolean? = null
    var badgeText: String? = null
    var targetName: String? = null
    var targetType: String? = null
    var toastText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index of the next key, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> icon = bottomNavIconRAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
            "icon", reader)
        3 -> selectedIcon = bottomNavIconRAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectedIcon", "selected_icon", reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> descriptionExtension = nullableStringAdapter.fromJson(reader)
        6 -> hasBadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBadge",
            "has_badge", reader)
        7 -> badgeText = nullableStringAdapter.fromJson(reader)
        8 -> targetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetName",
            "target_name", reader)
        9 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType",
            "target_type", reader)
        10 -> toastText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects and arrays, so extra keys of any shape are
          // dropped without breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared, so missingProperty is
    // thrown; optional ones stay null, e.g. an object with no badge_text yields badgeText = null.
    return BottomNavDataR(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        selectedIcon = selectedIcon ?: throw Util.missingProperty("selectedIcon",
            "selected_icon", reader),
        description = description,
        descriptionExtension = descriptionExtension,
        hasBadge = hasBadge ?: throw Util.missingProperty("hasBadge", "has_badge", reader),
        badgeText = badgeText,
        targetName = targetName ?: throw Util.missingProperty("targetName", "target_name", reader),
        targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
        toastText = toastText
    )
  }

  override fun toJson(writer: JsonWriter, value: BottomNavDataR?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, not the Kotlin names, so the output reads back
    // through fromJson.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("icon")
    bottomNavIconRAdapter.toJson(writer, value.icon)
    writer.name("selected_icon")
    bottomNavIconRAdapter.toJson(writer, value.selectedIcon)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("description_extension")
    nullableStringAdapter.toJson(writer, value.descriptionExtension)
    writer.name("has_badge")
    booleanAdapter.toJson(writer, value.hasBadge)
    writer.name("badge_text")
    nullableStringAdapter.toJson(writer, value.badgeText)
    writer.name("target_name")
    stringAdapter.toJson(writer, value.targetName)
    writer.name("target_type")
    stringAdapter.toJson(writer, value.targetType)
    writer.name("toast_text")
    nullableStringAdapter.toJson(writer, value.toastText)
    writer.endObject()
  }
}

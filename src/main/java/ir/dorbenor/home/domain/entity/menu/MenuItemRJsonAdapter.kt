/*
 * Converts MenuItemR to and from JSON for Moshi. fromJson walks the object's keys and matches each
 * one by its position in options. It passes each value to an adapter that Moshi supplies for that
 * property's type and gathers the results in local variables. The keys title, name and
 * attribution_tracker must be present and non-null, the other four may be absent or null, and
 * unknown keys are skipped. toJson writes all seven keys in one fixed order.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MenuItemRJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemR>() {
  /**
   * The index of each name here is the branch number used in fromJson, so reordering this list
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "name",
      "description",
      "icon",
      "target_name",
      "target_type",
      "attribution_tracker")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One adapter serves description, target_name and target_type, since all three are nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableMenuIconRAdapter: JsonAdapter<MenuIconR?> = moshi.adapter(MenuIconR::class.java,
      emptySet(), "icon")

  private val menuAttributionTrackerRAdapter: JsonAdapter<MenuAttributionTrackerR> =
      moshi.adapter(MenuAttributionTrackerR::class.java, emptySet(), "attribution_tracker")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MenuItemR").append(')') }

  public override fun fromJson(reader: JsonReader): MenuItemR {
    var title: String? = null
    var name: String? = null
    var description: String? = null
    var icon: MenuIconR? = null
    var target_name: String? = null
    var target_type: String? = null
    var attribution_tracker: MenuAttributionTrackerR? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here, while an absent key is caught later
        // by missingProperty. If a key appears twice, its last value wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Optional fields stay null both when the key is absent and when its value is JSON null.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> icon = nullableMenuIconRAdapter.fromJson(reader)
        4 -> target_name = nullableStringAdapter.fromJson(reader)
        5 -> target_type = nullableStringAdapter.fromJson(reader)
        6 -> attribution_tracker = menuAttributionTrackerRAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attribution_tracker", "attribution_tracker", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after the whole object has been consumed, so an absent key is
    // reported with the reader at the end of the object.
    return MenuItemR(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        icon = icon,
        target_name = target_name,
        target_type = target_type,
        attribution_tracker = attribution_tracker ?: throw Util.missingProperty("attribution_tracker",
            "attribution_tracker", reader)
    )
  }

  /**
   * This adapter cannot write a null item itself, so callers that need null output must use the
   * nullSafe wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: MenuItemR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    nullableMenuIconRAdapter.toJson(writer, value_.icon)
    writer.name("target_name")
    nullableStringAdapter.toJson(writer, value_.target_name)
    writer.name("target_type")
    nullableStringAdapter.toJson(writer, value_.target_type)
    writer.name("attribution_tracker")
    menuAttributionTrackerRAdapter.toJson(writer, value_.attribution_tracker)
    writer.endObject()
  }
}

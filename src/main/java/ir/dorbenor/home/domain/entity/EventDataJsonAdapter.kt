/*
 * Converts EventData to and from a JSON object whose keys keep their exact case and, for Menu
 * Title, a space. License is required, so fromJson fails if it is null or absent, while Target and
 * Menu Title may be either. Keys are matched through a name table and unknown ones are skipped.
 * toJson names the three keys in a fixed order.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class EventDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventData>() {
  /**
   * Keys are matched exactly, so "license" or "MenuTitle" would land in the -1 branch and be
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("License", "Target", "Menu Title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "License")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Target")

  override fun fromJson(reader: JsonReader): EventData {
    var License: String? = null
    var Target: String? = null
    var MenuTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // For example, {"License": null} throws here, naming License as both the property and the
        // key.
        0 -> License = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("License",
            "License", reader)
        1 -> Target = this.nullableStringAdapter.fromJson(reader)
        2 -> MenuTitle = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object holding only Target reaches this point with License still null and throws
    // missingProperty.
    return EventData(
        License = License ?: throw Util.missingProperty("License", "License", reader),
        Target = Target,
        MenuTitle = MenuTitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("License")
    this.stringAdapter.toJson(writer, value_.License)
    writer.name("Target")
    this.nullableStringAdapter.toJson(writer, value_.Target)
    writer.name("Menu Title")
    this.nullableStringAdapter.toJson(writer, value_.MenuTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventData").append(')')
  }
}

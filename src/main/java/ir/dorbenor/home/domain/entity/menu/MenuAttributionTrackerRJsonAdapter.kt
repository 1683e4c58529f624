/*
 * Reads and writes MenuAttributionTrackerR as a JSON object with the keys License, Navigation
 * Title and Target, all through one shared nullable String adapter. fromJson accepts the keys in
 * any order, leaves absent or null keys as null and skips unknown keys, so it never fails for a
 * missing field. toJson always writes all three keys and emits JSON null for null fields.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JSON adapter for [MenuAttributionTrackerR]; every field is an optional string. */
class MenuAttributionTrackerRJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuAttributionTrackerR>() {
    /**
     * The index positions here must match the when branches in fromJson: 0 is License, 1 is
     * Navigation Title and 2 is Target.
     */
    private val options = JsonReader.Options.of("License", "Navigation Title", "Target")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "License")

    override fun toString(): String = "GeneratedJsonAdapter(MenuAttributionTrackerR)"

    override fun fromJson(reader: JsonReader): MenuAttributionTrackerR? {
        reader.beginObject()
        var liceSense: String? = null
        var navTitle: String? = null
        var target: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> liceSense = nullableStringAdapter.fromJson(reader)
                1 -> navTitle = nullableStringAdapter.fromJson(reader)
                2 -> target = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null. A repeated key is read twice, and
        // the later value wins.
        return MenuAttributionTrackerR(License = liceSense, navigation_title = navTitle, Target = target)
    }

    override fun toJson(writer: JsonWriter, value_: MenuAttributionTrackerR?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("License"); nullableStringAdapter.toJson(writer, value_.License)
        writer.name("Navigation Title"); nullableStringAdapter.toJson(writer, value_.navigation_title)
        writer.name("Target"); nullableStringAdapter.toJson(writer, value_.Target)
        writer.endObject()
    }
}

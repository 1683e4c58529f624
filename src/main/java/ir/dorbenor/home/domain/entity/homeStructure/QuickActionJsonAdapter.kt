/*
 * Reads and writes a QuickAction as a JSON object through Moshi, mapping the attributionTracker
 * property to the attribution_tracker key and keeping the other seven names unchanged. Delegate
 * adapters are created once per adapter instance. The two string adapters are shared by every
 * string property of matching nullability. fromJson fills locals as names arrive, then requires
 * attribution_tracker and key to be present. toJson emits the eight names in declaration order.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.AttributionTracker

class QuickActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickAction>() {
    /**
     * Positions 0 to 7 match the when branches in fromJson; the first entry is the JSON name, not
     * the Kotlin property name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("attribution_tracker", "backgroundColor", "iconUrl", "key",
            "sheetButtons", "routeTarget", "routeType", "title")

    private val attributionTrackerAdapter: JsonAdapter<AttributionTracker> =
        moshi.adapter(AttributionTracker::class.java, emptySet(), "attributionTracker")

    /**
     * Shared by backgroundColor, iconUrl, routeTarget, routeType and title, so one delegate serves
     * five properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableListOfSheetButtonAdapter: JsonAdapter<List<SheetButton>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SheetButton::class.java),
            emptySet(), "sheetButtons")

    /**
     * Capacity 33 equals the result length: 21 for the prefix, 11 for QuickAction and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QuickAction").append(')') }

    override fun fromJson(reader: JsonReader): QuickAction {
        var attributionTracker: AttributionTracker? = null
        var backgroundColor: String? = null
        var iconUrl: String? = null
        var key: String? = null
        var sheetButtons: List<SheetButton>? = null
        var routeTarget: String? = null
        var routeType: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the Kotlin property and the JSON key, so a null
                // attribution_tracker also reports attributionTracker.
                0 -> attributionTracker = attributionTrackerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributionTracker",
                        "attribution_tracker", reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                2 -> iconUrl = nullableStringAdapter.fromJson(reader)
                3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                // A missing or null sheetButtons array leaves the property null rather than an
                // empty list.
                4 -> sheetButtons = nullableListOfSheetButtonAdapter.fromJson(reader)
                5 -> routeTarget = nullableStringAdapter.fromJson(reader)
                6 -> routeType = nullableStringAdapter.fromJson(reader)
                7 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unrecognised name unread, so the name and its whole
                    // value, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, after endObject. An object lacking both
        // attribution_tracker and key therefore reports attribution_tracker first.
        return QuickAction(
            attributionTracker = attributionTracker ?: throw
                Util.missingProperty("attributionTracker", "attribution_tracker", reader),
            backgroundColor = backgroundColor,
            iconUrl = iconUrl,
            key = key ?: throw Util.missingProperty("key", "key", reader),
            sheetButtons = sheetButtons,
            routeTarget = routeTarget,
            routeType = routeType,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuickAction?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // Nullable properties are written as null values; whether those names reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("attribution_tracker")
        attributionTrackerAdapter.toJson(writer, value_.attributionTracker)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("sheetButtons")
        nullableListOfSheetButtonAdapter.toJson(writer, value_.sheetButtons)
        writer.name("routeTarget")
        nullableStringAdapter.toJson(writer, value_.routeTarget)
        writer.name("routeType")
        nullableStringAdapter.toJson(writer, value_.routeType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}

/*
 * Parses and writes AttributionTracker JSON with the keys event_name and event_data, where only
 * the name is required. fromJson records in a bit mask which defaultable fields appeared. If all
 * of them appeared, it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor, looked up by reflection and cached in constructorRef, so the data class
 * applies its own default for eventData.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributionTrackerJsonAdapter(moshi: Moshi) : JsonAdapter<AttributionTracker?>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_name",
        "event_data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "eventName")

    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet<Annotation>(), "eventData")

    @Volatile
    private var constructorRef: Constructor<AttributionTracker>? = null

    override fun fromJson(reader: JsonReader): AttributionTracker {
        var eventName: String? = null
        var eventData: Map<String, String?>? = null
        // All bits start set, which means every defaultable parameter takes its default until its
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "event_name", reader)

                1 -> {
                    eventData = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the bit for eventData as the second parameter: -1 and not 2
                    // gives -3. This happens even when the JSON value is null.
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means event_data was present, so its value, possibly null, is passed directly with no
        // defaults involved.
        if (mask0 == -3) {
            return AttributionTracker(
                eventName = eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
                eventData = eventData
            )
        }
        // Because the cache is volatile, concurrent first calls may each look up the constructor,
        // but each stores the same constructor.
        val localConstructor: Constructor<AttributionTracker> = this.constructorRef ?:
            AttributionTracker::class.java.getDeclaredConstructor(String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The arguments are the name, the map, the mask and a null marker. The missing-name check
        // still runs before the instance is created.
        return localConstructor.newInstance(
            eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
            eventData,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributionTracker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("event_data")
        nullableMapOfStringNullableStringAdapter.toJson(writer, value_.eventData)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AttributionTracker").append(')')
    }
}

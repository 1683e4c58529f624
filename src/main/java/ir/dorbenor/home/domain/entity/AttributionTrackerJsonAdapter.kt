/*
 * Converts AttributionTracker to and from a JSON object. It matches keys through a name table and
 * hands each field to an adapter that Moshi supplies. Reading starts both fields at null, so
 * absent, null or unknown keys never fail here. Writing names both keys in a fixed order and
 * leaves the handling of null values to the writer.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class AttributionTrackerJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributionTracker>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is event_data and 1 is
   * event_name. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_data", "event_name")

  private val nullableEventDataAdapter: JsonAdapter<EventData?> =
      moshi.adapter(EventData::class.java, emptySet(), "eventData")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "eventName")

  override fun fromJson(reader: JsonReader): AttributionTracker {
    var eventData: EventData? = null
    var eventName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> eventData = this.nullableEventDataAdapter.fromJson(reader)
        1 -> eventName = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key. A repeated
          // key simply overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributionTracker(
        eventData = eventData,
        eventName = eventName,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributionTracker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_data")
    this.nullableEventDataAdapter.toJson(writer, value_.eventData)
    writer.name("event_name")
    this.nullableStringAdapter.toJson(writer, value_.eventName)
    writer.endObject()
  }

  /**
   * 40 is only an initial capacity hint, and "GeneratedJsonAdapter(AttributionTracker)" is exactly
   * 40 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AttributionTracker").append(')')
  }
}

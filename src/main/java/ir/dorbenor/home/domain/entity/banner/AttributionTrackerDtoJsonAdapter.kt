/*
 * Reads and writes AttributionTrackerDto as a JSON object with the keys event_data and event_name.
 * fromJson accepts the keys in any order and sends each one, by its index in options, to either
 * the EventDataDto adapter or the string adapter. It skips unknown keys. Both fields must be
 * present and non-null, and otherwise a Moshi error names both the Kotlin property and the JSON
 * key. toJson writes event_data, then event_name.
 */
package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttributionTrackerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributionTrackerDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "event_data",
            "event_name"
        )

    /**
     * The Moshi instance supplies whatever adapter it holds for EventDataDto, and parsing the
     * nested object is left to that adapter.
     */
    private val eventDataDtoAdapter: JsonAdapter<EventDataDto> =
        moshi.adapter(
            EventDataDto::class.java,
            emptySet(),
            "eventData",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eventName",
        )

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(AttributionTrackerDto)") }

    override fun fromJson(reader: JsonReader): AttributionTrackerDto {
        var eventData: EventDataDto? = null
        var eventName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is event_data and 1 is event_name, following the order given to options; -1 marks
            // an unknown key, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventData = eventDataDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eventData",
                            "event_data",
                            reader,
                        )
                }
                1 -> {
                    // A JSON null fails at once instead of at the end; for example, "event_name":
                    // null throws unexpectedNull.
                    eventName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eventName",
                            "event_name",
                            reader,
                        )
                }
            }
        }
        reader.endObject()

        // Missing keys are found only here, after endObject, so a repeated key simply keeps its
        // last value.
        return AttributionTrackerDto(
            eventData
                ?: throw Util.missingProperty(
                "eventData",
                "event_data",
                reader,
            ),
            eventName
                ?: throw Util.missingProperty(
                    "eventName",
                    "event_name",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributionTrackerDto?) {
        // Writing a null DTO is refused, so nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event_data")
        eventDataDtoAdapter.toJson(writer, value_.eventData)
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.endObject()
    }
}

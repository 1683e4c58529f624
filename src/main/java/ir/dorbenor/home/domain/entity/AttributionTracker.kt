/*
 * Pairs an optional event name with optional EventData, read from the JSON keys event_name and
 * event_data.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributionTracker(
    @Json(name = "event_data") val eventData: EventData?,
    @Json(name = "event_name") val eventName: String?
)

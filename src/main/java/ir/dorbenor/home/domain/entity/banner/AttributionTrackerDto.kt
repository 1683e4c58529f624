/*
 * Carries one attribution event as its data object and name, read from the snake_case keys
 * event_data and event_name.
 */
package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributionTrackerDto(
    @Json(name = "event_data")
    val eventData: EventDataDto,
    @Json(name = "event_name")
    val eventName: String
)

/*
 * Holds a tracking event name and optional string-valued data parsed from JSON, and converts them
 * into an AttributionTrackerUiModel.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.domain.entity.homeStructure.AttributionTrackerUiModel
import kotlinx.collections.immutable.toImmutableMap

@JsonClass(generateAdapter = true)
data class AttributionTracker(
    @Json(name = "event_name")
    val eventName: String,
    @Json(name = "event_data")
    val eventData:Map<String, String?>?=null
): DataToDomainMapper<AttributionTrackerUiModel> {
    /**
     * The map is turned into an immutable map when present. An absent or null event_data stays
     * null in the UI model.
     */
    override fun asDomain(): AttributionTrackerUiModel =
        AttributionTrackerUiModel(
            eventName = eventName,
            eventData = eventData?.toImmutableMap()
        )

}

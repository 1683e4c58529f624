/*
 * Holds the same event name and data as AttributionTrackerDto, but uses EventDataModel.
 */
package ir.dorbenor.home.domain.entity.banner

data class AttributionTrackerModel(
    val eventData: EventDataModel,
    val eventName: String
)

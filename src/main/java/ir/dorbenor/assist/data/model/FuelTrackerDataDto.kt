/*
 * Wraps optional FuelTracker content with title, icon and route fields, which are also passed to
 * CarAssistDto under the fixed type FUEL_TRACKER.
 */
package ir.dorbenor.assist.data.model

data class FuelTrackerDataDto(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: FuelTracker?
) : CarAssistDto(
    title = title,
    iconUrl = iconUrl,
    type = "FUEL_TRACKER",
    routeType = routeType,
    routeTarget = routeTarget,
    routeParameters = routeParameters
)

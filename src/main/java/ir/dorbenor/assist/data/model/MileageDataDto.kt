/*
 * Mirrors FuelTrackerDataDto but carries optional Mileage content, passing the shared fields to
 * CarAssistDto with the fixed type MILEAGE.
 */
package ir.dorbenor.assist.data.model

data class MileageDataDto(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: Mileage?
) : CarAssistDto(
    title = title,
    iconUrl = iconUrl,
    type = "MILEAGE",
    routeType = routeType,
    routeTarget = routeTarget,
    routeParameters = routeParameters
)

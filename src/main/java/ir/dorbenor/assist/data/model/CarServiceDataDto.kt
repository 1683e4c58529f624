/*
 * Car-service card. Its type is always CAR_SERVICE rather than read from input, and its service
 * payload may be null.
 */
package ir.dorbenor.assist.data.model

data class CarServiceDataDto(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: CarService?,
) : CarAssistDto(
    title = title,
    iconUrl = iconUrl,
    type = CarAssistType.CAR_SERVICE,
    routeType = routeType,
    routeTarget = routeTarget,
    routeParameters = routeParameters,
)

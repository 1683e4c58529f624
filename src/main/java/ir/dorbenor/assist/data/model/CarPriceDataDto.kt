/*
 * Car-price card. Its type is not a constructor parameter and is always CAR_PRICE, and its price
 * payload may be null.
 */
package ir.dorbenor.assist.data.model

data class CarPriceDataDto(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: CarPrice?,
) : CarAssistDto(
    title = title,
    iconUrl = iconUrl,
    type = CarAssistType.CAR_PRICE,
    routeType = routeType,
    routeTarget = routeTarget,
    routeParameters = routeParameters,
)

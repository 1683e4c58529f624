package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType

/**
 * Every property has a default, so an empty JSON object yields an enabled button with null fields.
 */
@JsonClass(generateAdapter = true)
/**
 * Button model defining action details for a car debt item.
 */
data class CarDebtItemButton(
    val disabled: Boolean = false,
    val title: String?=null,
    @Json(name = "goes_to") val goesTo: String?=null,
    @Json(name = "route_type") val routeType: CarMainMenuRouteType?=null,
)

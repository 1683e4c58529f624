/*
 * Holds one car road button: a required title and route type, plus optional route target,
 * parameters, type and color strings.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType

@JsonClass(generateAdapter = true)
data class CarRoadButtonEntity(
    val title: String,
    val routeType: CarMainMenuRouteType,
    val routeTarget: String?,
    val routeParameters: String?,
    val type: String?,
    val borderColor: String?,
    val backgroundColor: String?,
    val textColor: String?
)

/*
 * Holds a button's title and route; routeType is required, while route target, parameters, type
 * and colour strings may be null.
 */
package ir.dorbenor.carService.domain.entities.carRoad

import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType

data class CarRoadButton(
    val title: String,
    val routeType: CarMainMenuRouteType,
    val routeTarget: String?,
    val routeParameters: String?,
    val type: String?,
    val borderColor: String?,
    val backgroundColor: String?,
    val textColor: String?,
)

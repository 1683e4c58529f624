/*
 * Holds a list of CarRoadModel items and an optional total that defaults to null.
 */
package ir.dorbenor.carService.domain.entities.carRoad

data class CarRoadDataModel(
    val data: List<CarRoadModel>,
    val total: Int? = null,
    )

/*
 * Holds one filter option with a key, a name and a selection flag that defaults to false.
 */
package ir.dorbenor.carService.domain.entities.carRoad

data class CarRoadFilterResponseModel(
    val key:String,
    val name:String,
    val isSelected : Boolean = false
)

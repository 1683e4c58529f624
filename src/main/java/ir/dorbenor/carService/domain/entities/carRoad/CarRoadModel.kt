/*
 * Carries one car road entry: date, formatted date, title, type, descriptions, button and icon,
 * each nullable.
 */
package ir.dorbenor.carService.domain.entities.carRoad

data class CarRoadModel(
    val date: String?,
    val formattedDate: String?,
    val title: String?,
    val type: String?,
    val topLeftDescription: String?,
    val middleLeftDescription: String?,
    val downRightDescription: String?,
    val button: CarRoadButton?,
    val icon: CarRoadIcon?,
)

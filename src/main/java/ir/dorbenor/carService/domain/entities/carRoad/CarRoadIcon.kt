/*
 * Holds icon colours and a URL, all nullable; showNotificationIcon is nullable but defaults to
 * false.
 */
package ir.dorbenor.carService.domain.entities.carRoad

data class CarRoadIcon(
	val backgroundColor: String?,
	val showNotificationIcon: Boolean? = false,
	val borderColor: String?,
	val url: String?,
)

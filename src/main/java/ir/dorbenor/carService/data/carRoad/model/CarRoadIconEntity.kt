/*
 * Icon styling data read from JSON by Moshi.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonClass

/**
 * An omitted showNotificationIcon key becomes false, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class CarRoadIconEntity(
    val backgroundColor: String?,
    val borderColor: String?,
    val showNotificationIcon: Boolean? = false,
    val url: String?
)

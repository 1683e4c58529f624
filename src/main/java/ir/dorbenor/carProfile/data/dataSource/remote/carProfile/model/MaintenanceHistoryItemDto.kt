package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * notificationIcon is the only field that may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class MaintenanceHistoryItemDto(
    val borderColor: String,
    val description: String,
    val descriptionColor: String,
    val icon: String,
    val notificationIcon: String?,
    val title: String,
    val titleColor: String
)

/*
 * Holds one maintenance-history entry read by Moshi. Only notificationIcon may be null or absent;
 * all the other strings are required.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceHistoryItemDto(
    @JvmField val borderColor: String,
    @JvmField val description: String,
    @JvmField val descriptionColor: String,
    @JvmField val icon: String,
    @JvmField val notificationIcon: String?,
    @JvmField val title: String,
    @JvmField val titleColor: String
)

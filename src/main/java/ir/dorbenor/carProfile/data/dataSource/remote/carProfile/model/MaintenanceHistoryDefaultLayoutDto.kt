/*
 * Colors and title text for the maintenance-history section's default layout, all given as
 * non-null strings.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceHistoryDefaultLayoutDto(
    @JvmField val backgroundColor: String,
    @JvmField val borderColor: String,
    @JvmField val title: String,
    @JvmField val titleColor: String
)

/*
 * Holds a maintenance-history block read by Moshi. Every property is non-null, so the generated
 * adapter rejects any missing or null key.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

@JsonClass(generateAdapter = true)
data class MaintenanceHistoryDto(
    @JvmField val title: String,
    @JvmField val titleColor: String,
    @JvmField val button: ButtonDto,
    @JvmField val defaultItems: MaintenanceHistoryDefaultLayoutDto,
    @JvmField val mainItems:List<MaintenanceHistoryItemDto> ,
)

package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

/**
 * Every field is required and non-null, but an empty mainItems list is accepted.
 */
@JsonClass(generateAdapter = true)
data class MaintenanceHistoryDto(
    val title: String,
    val titleColor: String,
    val button: ButtonDto,
    val defaultItems: MaintenanceHistoryDefaultLayoutDto,
    val mainItems:List<MaintenanceHistoryItemDto> ,
)

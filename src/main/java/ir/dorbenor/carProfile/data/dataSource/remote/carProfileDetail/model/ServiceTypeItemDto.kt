/*
 * Holds one service type item parsed from JSON: serviceId and statusBar may be null, isSelected
 * defaults to false when absent, and every other field is required.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class ServiceTypeItemDto(
    val serviceId: Int?,
    val type: String,
    val isSelected: Boolean = false,
    val title: TextDto,
    val backgroundColor: String,
    val iconUrl: String,
    val defaultBorderColor: String ,
    val selectedBorderColor: String,
    val statusBar: ServiceStatusDto?,
    val formItems: List<FormItemDto>
)

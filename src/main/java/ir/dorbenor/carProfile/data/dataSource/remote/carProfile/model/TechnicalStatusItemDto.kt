/*
 * Describes one entry of TechnicalStatusDto's mainItems list. The properties typed with ? may hold
 * JSON null, while the others are required by the adapter that Moshi generates from @JsonClass.
 * @JvmField exposes each property as a plain Java field.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class TechnicalStatusItemDto(
    @JvmField val type: String,
    @JvmField val id: Int?,
    @JvmField val title: TextDto,
    @JvmField val backgroundColor: String,
    @JvmField val descriptionDetail: String?,
    @JvmField val descriptionDetailColor: String?,
    @JvmField val descriptionTitle: String?,
    @JvmField val descriptionTitleColor: String?,
    @JvmField val icon: String,
    @JvmField val progress: ProgressDto,
    @JvmField val routeParameters: String,
    @JvmField val routeTarget: String,
    @JvmField val routeType: String,
    @JvmField val status: String?,
    @JvmField val statusColor: String?,
    @JvmField val completionInformation: ButtonDto?
)

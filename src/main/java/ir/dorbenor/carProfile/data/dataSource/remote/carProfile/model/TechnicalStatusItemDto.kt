package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

/**
 * Nullable properties may be absent or null in JSON. The rest, including id's neighbours type,
 * title, progress and the route fields, are required.
 */
@JsonClass(generateAdapter = true)
data class TechnicalStatusItemDto(
    val type: String,
    val id: Int?,
    val title: TextDto,
    val backgroundColor: String,
    val descriptionDetail: String?,
    val descriptionDetailColor: String?,
    val descriptionTitle: String?,
    val descriptionTitleColor: String?,
    val icon: String,
    val progress: ProgressDto,
    val routeParameters: String,
    val routeTarget: String,
    val routeType: String,
    val status: String?,
    val statusColor: String?,
    val completionInformation: ButtonDto?
)

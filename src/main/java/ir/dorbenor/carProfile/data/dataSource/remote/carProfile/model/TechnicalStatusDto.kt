package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

/**
 * All five properties are non-null, so every JSON key must be present.
 */
@JsonClass(generateAdapter = true)
data class TechnicalStatusDto(
    val title: String,
    val color: String,
    val button: ButtonDto,
    val defaultItems: TechnicalStatusDefaultLayoutDto,
    val mainItems: List<TechnicalStatusItemDto>
)

/*
 * Holds the decoded technical-status object, and @JsonClass requests a Moshi-generated adapter;
 * every property is non-null, so each JSON key is required.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

@JsonClass(generateAdapter = true)
data class TechnicalStatusDto(
    @JvmField val title: String,
    @JvmField val color: String,
    @JvmField val button: ButtonDto,
    @JvmField val defaultItems: TechnicalStatusDefaultLayoutDto,
    @JvmField val mainItems: List<TechnicalStatusItemDto>
)

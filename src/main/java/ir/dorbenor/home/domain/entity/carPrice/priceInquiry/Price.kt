/*
 * Maps a price range, max, min and normal, each with a raw Long and a formatted string, from JSON
 * into PriceUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "max")
    val max: Long,
    @Json(name = "max_formatted")
    val maxFormatted: String,
    @Json(name = "min")
    val min: Long,
    @Json(name = "min_formatted")
    val minFormatted: String,
    @Json(name = "normal")
    val normal: Long,
    @Json(name = "normal_formatted")
    val normalFormatted: String
):DataToDomainMapper<PriceUiModel> {
    /**
     * Only the formatted strings carry over; the raw Long values are dropped, and the strings are
     * passed by position as max, min, normal.
     */
    override fun asDomain(): PriceUiModel {
        return PriceUiModel(maxFormatted, minFormatted, normalFormatted)
    }
}

/*
 * Carries one label and value string pair for the body status list; asDomain copies both strings
 * unchanged into a ColoredPiecePairUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.presentation.model.carpricesheet.ColoredPiecePairUiModel

@JsonClass(generateAdapter = true)
data class ColoredPiecePair(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
) : DataToDomainMapper<ColoredPiecePairUiModel> {
    override fun asDomain() = ColoredPiecePairUiModel(
        label,
        value
    )
}

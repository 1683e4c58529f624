/*
 * Carries one label and value string pair read from JSON keys of the same names; asDomain copies
 * both strings unchanged into a CarColorPairUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.presentation.model.carpricesheet.CarColorPairUiModel

@JsonClass(generateAdapter = true)
data class CarColorPair(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
) : DataToDomainMapper<CarColorPairUiModel> {
    override fun asDomain() = CarColorPairUiModel(
        label,
        value
    )
}

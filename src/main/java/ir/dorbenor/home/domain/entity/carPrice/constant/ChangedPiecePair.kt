/*
 * Carries one label and value string pair for the changed piece list; asDomain passes both strings
 * unchanged and in order to ChangedPiecePairUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.presentation.model.carpricesheet.ChangedPiecePairUiModel

@JsonClass(generateAdapter = true)
data class ChangedPiecePair(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
) : DataToDomainMapper<ChangedPiecePairUiModel> {
    override fun asDomain() = ChangedPiecePairUiModel(
        label,
        value
    )
}

/*
 * Wraps the four constant pair lists under a top-level data key and converts them into one
 * CarPriceConstantUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.presentation.model.carpricesheet.CarPriceConstantUiModel
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class CarPriceConstantResponse(
  @Json(name = "data") val data: CarPriceConstantData
) : DataToDomainMapper<CarPriceConstantUiModel> {
  /**
   * Each list is mapped element by element through its own asDomain, keeping its order, then
   * frozen with toImmutableList; an empty list stays empty.
   */
  override fun asDomain() = CarPriceConstantUiModel(
    data.bodyChangeList.map { it.asDomain() }.toImmutableList(),
    data.bodyStatusList.map { it.asDomain() }.toImmutableList(),
    data.colorList.map { it.asDomain() }.toImmutableList(),
    data.reminderOptions.map { it.asDomain() }.toImmutableList()
  )
}

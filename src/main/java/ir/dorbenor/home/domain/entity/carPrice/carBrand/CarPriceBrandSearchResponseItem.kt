/*
 * Holds one car model from a brand search response, with its build years and nested car types, and
 * converts the whole tree to the car price sheet UI model.
 */
package ir.dorbenor.home.domain.entity.carPrice.carBrand

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.presentation.model.carpricesheet.CarPriceBrandItemUiModel
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class CarPriceBrandSearchResponseItem(
    @Json(name = "build_years")
    val buildYears: List<Int>,
    @Json(name = "car_brand_id")
    val carBrandId: String,
    @Json(name = "car_types")
    val carTypes: List<CarPriceBrandSearchResponseCarType>,
    @Json(name = "model_english_name")
    val modelEnglishName: String,
    @Json(name = "model_id")
    val modelId: Int,
    @Json(name = "model_name")
    val modelName: String
) : DataToDomainMapper<CarPriceBrandItemUiModel> {

    /**
     * Arguments go by position in an order unlike the field order here, and each nested car type
     * is converted through its own asDomain before both lists become immutable.
     */
    override fun asDomain(): CarPriceBrandItemUiModel {
        return CarPriceBrandItemUiModel(
            carBrandId,
            modelEnglishName,
            modelId,
            modelName,
            buildYears.toImmutableList(),
            (carTypes.map {
                it.asDomain()
            }).toImmutableList()
        )
    }
}

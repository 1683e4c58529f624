/*
 * Holds one car type entry of a brand search response, each field bound to a snake_case JSON key,
 * and converts it to the car price sheet UI model.
 */
package ir.dorbenor.home.domain.entity.carPrice.carBrand

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.home.presentation.model.carpricesheet.CarPriceBrandTypeUiModel

@JsonClass(generateAdapter = true)
data class CarPriceBrandSearchResponseCarType(
    @Json(name = "car_id")
    val carId: Int,
    @Json(name = "car_model_id")
    val carModelId: Int,
    @Json(name = "car_type_english_name")
    val carTypeEnglishName: String,
    @Json(name = "car_type_id")
    val carTypeId: Int,
    @Json(name = "car_type_name")
    val carTypeName: String,
    @Json(name = "car_year")
    val carYear: Int
) : DataToDomainMapper<CarPriceBrandTypeUiModel> {

    /**
     * Passes the six fields by position in declaration order, so reordering either constructor
     * could silently swap same-typed Int or String values.
     */
    override fun asDomain(): CarPriceBrandTypeUiModel {
        return CarPriceBrandTypeUiModel(
            carId,
            carModelId,
            carTypeEnglishName,
            carTypeId,
            carTypeName,
            carYear
        )
    }
}

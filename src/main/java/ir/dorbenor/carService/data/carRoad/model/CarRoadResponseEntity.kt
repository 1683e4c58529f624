/*
 * Response read by Moshi that holds a required data object and optional footer texts.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws if data is missing or null; omitted footer fields default to null.
 */
@JsonClass(generateAdapter = true)
data class CarRoadResponseEntity(
    val data: CarRoadDataEntity,
    val footerTitle: String? = null,
    val footerDescription: String? = null,
    val footerPriceUnit: String? = null
)

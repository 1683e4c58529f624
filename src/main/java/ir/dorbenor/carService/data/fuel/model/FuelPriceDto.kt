/*
 * Holds a titled integer price and its formatted text. All three JSON fields are required.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelPriceDto(
    val title: String,
    val price: Int,
    @Json(name = "formatted_price") val formattedPrice: String
)

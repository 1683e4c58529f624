/*
 * Holds one fuel price entry from JSON. isSelected is ignored by JSON, so parsing always yields
 * false.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelPriceModel(
    val title: String,
    val price: Int,
    @Json(name = "formatted_price") val formattedPrice: String,
    @Json(ignore = true) val isSelected: Boolean = false
)

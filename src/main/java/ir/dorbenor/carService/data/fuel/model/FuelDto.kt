/*
 * A fuel record mapped from JSON. Only the liter price and liter amount are required, every other
 * field defaults to null, and Moshi never reads or writes license.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "car_user_id") val carUserId: Int? = null,
    val mileage: Int? = null,
    @Json(name = "fuel_liter_price") val fuelLiterPrice: Int,
    @Json(name = "fuel_liter") val fuelLiter: Int,
    @Json(ignore = true) val license: String? = null,
    @Json(name = "fuel_total_price") val fuelTotalPrice: Int? = null,
    @Json(name = "fuel_total_price_formatted") val fuelTotalPriceFormatted: String? = null,
    @Json(name = "submitted_at") val submittedAt: String? = null,
)

/*
 * Holds a car id, submission time, optional mileage, liter price and liter amount, read and
 * written by Moshi under snake_case JSON keys.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFuelBody(
    @Json(name = "car_user_id") val carId: Int,
    @Json(name = "submitted_at") val submittedAt: String,
    val mileage: String?,
    @Json(name = "fuel_liter_price") val fuelLiterPrice: Int,
    @Json(name = "fuel_liter") val fuelLiter: String,
)

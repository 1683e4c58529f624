/*
 * Request body for updating a fuel record, mapped to snake_case JSON keys; only mileage may be
 * null.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFuelBody(
    @Json(name = "submitted_at") val submittedAt: String,
    val mileage: String?,
    @Json(name = "fuel_liter_price") val fuelLiterPrice: Int,
    @Json(name = "fuel_liter") val fuelLiter: String,
)

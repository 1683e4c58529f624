/*
 * Holds one fuel record exchanged as JSON through Moshi. Only fuelLiterPrice and fuelLiter have no
 * default, so every other property may be absent from the JSON.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON never fills license or submittedAtPersianFormat, so they stay null unless set in code.
 * Property order fixes the constructor positions that the adapter's mask bits follow.
 */
@JsonClass(generateAdapter = true)
data class FuelModel(
    @Json(name = "id") val id : Int? = null,
    @Json(name = "car_user_id") val carUserId : Int? = null,
    val mileage : Int? = null,
    @Json(name = "fuel_liter_price") val fuelLiterPrice : Int,
    @Json(name = "fuel_liter") val fuelLiter : Int,
    @Json(ignore = true) val license : String? = null,
    @Json(name = "fuel_total_price") val fuelTotalPrice : Int? = null,
    @Json(name = "fuel_total_price_formatted") val fuelTotalPriceFormatted : String? = null,
    @Json(name = "created_at") val createdAt : String? = null,
    @Json(name = "updated_at") val updatedAt : String? = null,
    @Json(name = "submitted_at") val submittedAt : String? = null,
    @Json(ignore = true) val submittedAtPersianFormat : String? = null
)

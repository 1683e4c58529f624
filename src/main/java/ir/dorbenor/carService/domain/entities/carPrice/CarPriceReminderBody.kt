/*
 * Describes the request body for a price reminder. Only license is required. Every other field
 * maps to a snake_case JSON key and may be null, and kilometer is the only integer field.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarPriceReminderBody(

    @Json(name = "license")
    val license: String,
    @Json(name = "car_type_id")
    val carTypeId: String?,
    @Json(name = "build_year")
    val buildYear: String?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "kilometer")
    val kilometer: Int?,
    @Json(name = "body_conditions")
    val bodyConditions: String?,
    @Json(name = "replaced_parts")
    val replacedParts: String?,
    @Json(name = "remind_every")
    val remindEvery: String?
)

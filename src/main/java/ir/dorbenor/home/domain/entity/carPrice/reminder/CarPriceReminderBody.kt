/*
 * Holds the fields of a car price reminder request and maps each Kotlin property to its snake_case
 * JSON key. Only license must be present; every other field may be absent or null.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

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

/*
 * Describes one saved car price reminder as returned by the server. id is the only non-null field,
 * and every other field accepts null or absence.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.Json

data class CarPriceReminderData(
	@Json(name = "body_status")
	val bodyStatus: String?,
	@Json(name = "build_year")
	val buildYear: String?,
	@Json(name = "car_type_id")
	val carTypeId: String?,
	@Json(name = "car_user_id")
	val carUserId: Int?,
	@Json(name = "color")
	val color: String?,
	@Json(name = "id")
	val id: Int,
	@Json(name = "kilometer")
	val kilometer: Int?,
	@Json(name = "remind_every")
	val remindEvery: String?,
	@Json(name = "replaced_parts")
	val replacedParts: String?,
	@Json(name = "created_at")
	val createdAt: String?,
	@Json(name = "updated_at")
	val updatedAt: String?,
	@Json(name = "model")
	val model: String?,
) {
	/**
	 * Each read of mockSample builds a new instance with id 0 and all other fields null, usable as
	 * a placeholder before real data loads.
	 */
	companion object {
		val mockSample: CarPriceReminderData
			get() = CarPriceReminderData(
				bodyStatus = null,
				buildYear = null,
				carTypeId = null,
				carUserId = null,
				color = null,
				id = 0,
				kilometer = null,
				remindEvery = null,
				replacedParts = null,
				createdAt = null,
				updatedAt = null,
				model = null,
			)
	}
}

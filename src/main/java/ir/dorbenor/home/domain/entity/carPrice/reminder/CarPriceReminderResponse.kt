/*
 * Wraps the list of reminders found under the JSON key data, which must be present.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarPriceReminderResponse(
	@Json(name = "data")
	val data: List<CarPriceReminderData>
)

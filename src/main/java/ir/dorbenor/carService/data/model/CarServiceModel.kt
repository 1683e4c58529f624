package ir.dorbenor.carService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so any subset of keys parses, and service_types falls back to an
 * empty list, not null.
 */
@JsonClass(generateAdapter = true)
data class CarServiceModel(
    val id: Int? = null,

    @Json(name = "service_types") // Use this name in JSON
    val selectedServices: List<String> = emptyList(),

    @Json(name = "serviced_at") // Use this name in JSON
    val servicedAt: String? = null,

    @Json(name = "remind_at") // Use this name in JSON
    val remindAt: String? = null,

    @Json(name = "reminder_option")
    val reminderOptionId: Int? = null,

    val mileage: Int? = null,
    val description: String? = null,
    val license: String? = null,
    val attachments: List<AttachmentModel>? = null,
    val price: Int? = null
) {
    companion object {
        /** A service with every field unset; the add form starts from it. */
        val EMPTY = CarServiceModel()
    }
}

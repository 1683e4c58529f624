/*
 * One page of the list response, where the Json annotations map the keys data, current_page and
 * last_page onto these properties.
 */
package ir.dorbenor.notifications.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsResponseDto(
    @Json(name = "data") val items: List<NotificationDto>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int
)

/*
 * Holds one page of notifications decoded by Moshi, mapping the JSON key current_page to
 * currentPage.
 */
package ir.dorbenor.notifications.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsResponse(
    @Json(name = "current_page") val currentPage: Int,
    val data: List<NotificationModel>,
    val total: Int
)

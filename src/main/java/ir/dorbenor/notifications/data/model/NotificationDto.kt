/*
 * One notification as the server sends it, read by Moshi code generation, which requires every
 * non-null property and lets the nullable image and route fields be absent.
 */
package ir.dorbenor.notifications.data.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.core.data.model.ui.ServerText

@JsonClass(generateAdapter = true)
data class NotificationDto(
    val id: Int,
    val icon: String,
    val title: ServerText,
    val content: ServerText,
    val tileImage: String?,
    val isUnread: Boolean,
    val time: String,
    val routeType: String?,
    val routeTarget: String?,
    val routeParameters: String?,
)

package ir.dorbenor.notifications.domain.entity

import com.squareup.moshi.JsonClass

/**
 * Every property is required: a missing or null id, title or body fails parsing.
 */
@JsonClass(generateAdapter = true)
data class NotificationModel(
    val title: String,
    val id: Int,
    val body: String
) {
    // Hashes and prints the properties in the order id, title, body.
    override fun hashCode(): Int = (id * 31 + title.hashCode()) * 31 + body.hashCode()

    override fun toString(): String = "NotificationModel(id=$id, title=$title, body=$body)"
}

/*
 * Holds one ticket with its status as two separate strings and its full message list, mapping the
 * snake_case keys status_fa and created_at.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataModel(
    val id: Int,
    val title: String,
    val status: String,
    @Json(name = "status_fa") val statusFa: String,
    @Json(name = "created_at") val createdAt: String,
    val messages: List<ChatMessageModel>,
)

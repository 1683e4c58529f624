package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds one chat message read from JSON. The snake_case keys created_at and is_mine map onto
 * camelCase properties, and none of the fields are nullable.
 */
@JsonClass(generateAdapter = true)
data class ChatMessageModel(
    val text: String,
    @Json(name = "created_at") val createdAt: String,
    val user: UserModel,
    @Json(name = "is_mine") val isMine: Boolean
)

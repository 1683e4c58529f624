/*
 * Holds one optional message string read from the JSON key "message", defaulting to null.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
    @Json(name = "message")
    val message: String? = null
)

/*
 * Holds one ticket record; @Json maps the JSON keys status_fa and created_at onto statusFa and
 * createdAt.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketModel(
    val id: Int,
    val title: String,
    val status: String,
    @Json(name = "status_fa") val statusFa: String,
    @Json(name = "created_at") val createdAt: String
)

/*
 * Event payload with a required License string and optional Target and Menu Title strings.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventData(
    val License: String,
    val Target: String?,
    @Json(name = "Menu Title") val MenuTitle: String?
)

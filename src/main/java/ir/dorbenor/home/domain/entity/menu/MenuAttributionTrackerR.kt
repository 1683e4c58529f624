/*
 * Wire-format record of three optional strings; the navigation title is read from a JSON key that
 * contains a space.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuAttributionTrackerR(
    val License: String?,
    @Json(name = "Navigation Title")
    val navigation_title: String?,
    val Target: String?
)

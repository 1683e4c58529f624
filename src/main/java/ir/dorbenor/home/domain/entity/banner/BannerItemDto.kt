/*
 * Describes one banner: an attribution tracker that must be present, plus an image URL and route
 * fields that may each be null.
 */
package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerItemDto(
    @Json(name = "attribution_tracker")
    val attributionTracker: AttributionTrackerDto,
    val imageUrl: String?,
    val routeParameters: String?,
    val routeTarget: String?,
    val routeType: String?
)

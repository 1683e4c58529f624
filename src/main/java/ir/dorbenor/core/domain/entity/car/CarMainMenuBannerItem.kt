/*
 * Maps one menu banner entry from the JSON keys image_url, goes_to and route_type, all required,
 * plus an optional attribution_tracker that defaults to null when absent.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("ConstructorParameterNaming")
data class CarMainMenuBannerItem(
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "goes_to")
    val goesTo: String,
    @Json(name = "route_type")
    val routeType: CarMainMenuRouteType,
    @Json(name = "attribution_tracker")
    val attributionTracker: AttributionTracker? = null,
)

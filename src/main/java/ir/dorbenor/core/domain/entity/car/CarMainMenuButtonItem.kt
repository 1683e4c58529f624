/*
 * Describes one main-menu button for Moshi's generated adapter. Keys are renamed by @Json, so
 * animatedShadow fills animatedBorder and shadowColor fills borderColorCode.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameters with defaults may be absent from the JSON. title, goesTo, routeType and icon have no
 * defaults, so they are required.
 */
@JsonClass(generateAdapter = true)
public data class CarMainMenuButtonItem(
    val disabled: Boolean? = false,
    val title: String,
    @Json(name = "goes_to") val goesTo: String,
    @Json(name = "route_type") val routeType: CarMainMenuRouteType,
    val colorCode: String? = null,
    val icon: CarMainMenuImage,
    @Json(name = "animatedShadow") val animatedBorder: Boolean? = null,
    @Json(name = "shadowColor") val borderColorCode: String? = null,
    @Json(name = "animatedBadge") val animatedBadge: Boolean? = null,
    val showBadge: Boolean? = null,
    val badgeColorCode: String? = null,
    val label: String? = null,
    val labelColorCode: String? = null,
    val navArguments: List<CarMainMenuNavArguments>? = null,
    @Json(name = "attribution_tracker") val attributionTracker: AttributionTracker? = null,
)

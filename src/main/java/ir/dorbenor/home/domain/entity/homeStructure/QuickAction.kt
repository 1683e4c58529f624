/*
 * Describes one quick action with a required tracker and key, plus optional colour, icon, route,
 * title and sheet-button data.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.AttributionTracker

@JsonClass(generateAdapter = true)
data class QuickAction(
    @Json(name = "attribution_tracker") val attributionTracker: AttributionTracker,
    val backgroundColor: String?,
    val iconUrl: String?,
    val key: String,
    val sheetButtons: List<SheetButton>?,
    val routeTarget: String?,
    val routeType: String?,
    val title: String?
)

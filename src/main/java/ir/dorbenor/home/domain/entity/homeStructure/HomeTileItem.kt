/*
 * Holds one home tile decoded from JSON, where only the tracker, the disabled flag and the key are
 * non-null.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.AttributionTracker

/**
 * generateAdapter makes Moshi use HomeTileItemJsonAdapter, which reads the snake_case
 * attribution_tracker key into attributionTracker.
 */
@JsonClass(generateAdapter = true)
data class HomeTileItem(
    @Json(name = "attribution_tracker")
    val attributionTracker: AttributionTracker,
    val backgroundColor: String?,
    val badgeColor: String?,
    val badgeText: String?,
    val disabled: Boolean,
    val iconUrl: String?,
    val key: String,
    val license: String?,
    val routeTarget: String?,
    val routeType: String?,
    val title: String?
)

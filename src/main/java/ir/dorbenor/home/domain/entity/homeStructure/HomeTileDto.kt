/*
 * Holds one home tile as Moshi parses it from JSON and turns it into a HomeTileUiModel. Child
 * tiles arrive in items, and asDomain converts them recursively, so a whole tile tree becomes a
 * tree of UI models.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerText
import ir.dorbenor.core.domain.entity.car.AttributionTracker
import kotlinx.collections.immutable.toImmutableList

/**
 * Only attribution_tracker has a JSON name that differs from its property, and only
 * attributionTracker and key are declared non-null.
 */
@JsonClass(generateAdapter = true)
data class HomeTileDto(
    @Json(name = "attribution_tracker") val attributionTracker: AttributionTracker,
    val key: String,
    val title: ServerText?,
    val routeType: String?,
    val routeTarget: String?,
    val routeParameters: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    val badgeColor: String?,
    val badgeText: ServerText?,
    val disabled: Boolean?,
    val iconUrl: String?,
    val license: String?,
    val items: List<HomeTileDto>?
) {

    /**
     * Plain fields are copied as they are, the tracker and both ServerText fields go through their
     * own asDomain, and a null items stays null rather than becoming an empty list.
     */
    fun asDomain(): HomeTileUiModel {
        return HomeTileUiModel(
            attributionTracker = attributionTracker.asDomain(),
            key = key,
            title = title?.asDomain(),
            routeType = routeType,
            routeTarget = routeTarget,
            routeParameters = routeParameters,
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            badgeColor = badgeColor,
            badgeText = badgeText?.asDomain(),
            disabled = disabled,
            iconUrl = iconUrl,
            license = license,
            items = items?.map { it.asDomain() }?.toImmutableList(),
        )
    }
}

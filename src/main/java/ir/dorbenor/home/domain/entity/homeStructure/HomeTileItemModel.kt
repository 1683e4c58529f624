/*
 * Mirrors HomeTileItem's fields without JSON annotations, holding an AttributionTrackerModel in
 * place of the tracker entity.
 */
package ir.dorbenor.home.domain.entity.homeStructure

data class HomeTileItemModel(
    val attributionTracker: AttributionTrackerModel,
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

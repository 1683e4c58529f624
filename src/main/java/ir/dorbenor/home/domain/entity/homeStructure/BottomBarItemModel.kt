/*
 * Describes one bottom bar entry; only key and attribution tracker are required, and every other
 * field may be null.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import kotlinx.collections.immutable.ImmutableList

data class BottomBarItemModel(
    val attributionTracker: AttributionTrackerModel,
    val backgroundColor: String?,
    val iconUrl: String?,
    val key: String,
    val sheetButtons: ImmutableList<*>?,
    val routeTarget: String?,
    val routeType: String?,
    val title: String?,
)

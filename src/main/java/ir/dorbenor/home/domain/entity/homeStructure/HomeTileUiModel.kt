/*
 * Holds the display form of a home tile, with the same fields as HomeTileDto but TextUiModel for
 * text and an ImmutableList for child tiles. EMPTY gives a placeholder tile.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.core.presentation.model.ui.TextUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class HomeTileUiModel(
    val attributionTracker: AttributionTrackerUiModel,
    val key: String,
    val title: TextUiModel?,
    val routeType: String?,
    val routeTarget: String?,
    val routeParameters: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    val badgeColor: String?,
    val badgeText: TextUiModel?,
    val disabled: Boolean?,
    val iconUrl: String?,
    val license: String?,
    val items: ImmutableList<HomeTileUiModel>?
) : Domain {
    companion object {
        /**
         * The placeholder has a blank key and disabled set to false. Its items is an empty list,
         * not null, so null checks on items will not catch it.
         */
        val EMPTY = HomeTileUiModel(
            AttributionTrackerUiModel.EMPTY,
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            persistentListOf()
        )
    }
}

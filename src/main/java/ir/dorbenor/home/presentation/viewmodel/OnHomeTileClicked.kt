/*
 * Handles a home tile press. It logs the view, logs the tile's attribution event on the IO
 * dispatcher, then routes by route type. Sheet tiles open either the tile-list bottom sheet or the
 * add/update car sheet, and any other non-null route type becomes a navigation effect.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.onHomeTileClicked(homeTile: HomeTileUiModel) {
    // Null route fields are logged as empty strings.
    val targetName = homeTile.routeTarget ?: ""
    val targetType = homeTile.routeType ?: ""
    eventLogRepository.logViewItem(targetName, targetType)
    // The launched Job is not awaited: run starts routing at once, alongside the attribution
    // logging.
    viewModelScope.launch(ioDispatcher) {
        logTilePressEvent(homeTile.attributionTracker)
    }.run {
        when (homeTile.routeType) {
            "Sheet" -> {
                when (homeTile.routeTarget) {
                    "HomeTileList" -> {
                        val bottomSheetItems = homeTile.items

                        // Without child items, no sheet opens.
                        if (bottomSheetItems != null) {
                            _mutableState.update {
                                it.copy(
                                    mainSheetType = HomeSheetType.TILE_LIST,
                                    tilesListSheetParentTile = homeTile,
                                )
                            }
                            effectChannel.send(element = HomeContract.Effect.ShowMainBottomSheet)
                        }
                    }

                    "AddNewLicense" -> setAddUpdateCarSheetVisibilityTo(true)
                }
            }

            else -> {
                homeTile.routeType?.let { targetType ->
                    val routeParameter = homeTile.routeParameters ?: ""
                    val title = homeTile.title
                    effectChannel.send(
                        HomeContract.Effect.NavigateToRouteTarget(
                            routeTarget = homeTile.routeTarget + routeParameter,
                            routeType = targetType,
                            title = title?.text,
                        ),
                    )
                }
            }
        }
    }
}

/*
 * Marks the car's entry as loading and publishes that state, then suspends on the home-structure
 * use case. It then turns the response's section list into typed home items and writes them back
 * into the per-car map in `_mutableState`. The map is read again after the request returns, and
 * the loading flag is cleared on both outcomes. The entry for `currentCarId` must already exist in
 * the map.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureUiModel
import ir.dorbenor.home.presentation.model.HomeStructureItem
import ir.dorbenor.home.presentation.model.homeStructureItem.MissionOnBoardingUiModel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

/**
 * Loads the remote home structure for [currentCarId] and updates both car-specific and shared screen
 * content.
 *
 * The car's home structure is marked as loading first. Success composes sections in response order,
 * fills tile/mission slots with fetched section contents, stores bottom-bar, upgrade and notification
 * count data, and clears that car's loading flag. Failure clears that car's loading flag while
 * preserving previously loaded sections.
 */
internal suspend fun HomeViewModel.fetchHomeStructure(currentCarId: Int) {
    // Mutable copy of the per-car map, used only to set the loading flag.
    val mvcHomeContentItems = _mutableState.value.homeContentData.homeContentItems.toMutableMap()
    // The `!!` throws NullPointerException if this car has no entry.
    var homeContentItem = mvcHomeContentItems[currentCarId]!!
    homeContentItem =
        homeContentItem.copy(
            loading = true,
        )
    mvcHomeContentItems[currentCarId] = homeContentItem
    // Publishing before the suspending request lets observers see the loading state while the
    // fetch runs.
    _mutableState.update {
        it.copy(
            homeContentData = it.homeContentData.copy(
                homeContentItems = mvcHomeContentItems.toImmutableMap(),
            ),
        )
    }
    // A car id of -1 is sent as an empty string and any other id as its decimal text, e.g. 42
    // becomes "42".
    val onBoardingRequestCarId =
        if (currentCarId != -1) currentCarId.toString() else ""
    // Only Success and Error are handled, and both end by clearing this car's loading flag.
    when (val resource = homeStructureUseCase.fetchHomeStructure(onBoardingRequestCarId)) {
        is DataResult.Success -> {
            val structure: HomeStructureUiModel = resource.value
            // Type strings are matched exactly, and unknown types become Ignore and are then
            // filtered out. For example, types [HomeTiles, Foo, Banner] yield [Tiles, Banners] in
            // that order. Debts, status and banner slots keep their empty lists, while tiles and
            // the mission are filled by the two passes below.
            val homeStructureItems = structure.homeStructure
                .map { structureItem ->
                    when (structureItem.type) {
                        "HomeTiles" -> HomeStructureItem.Tiles(
                            structureItem.key,
                            structureItem.type,
                            persistentListOf(),
                        )
                        "CarDebts" -> HomeStructureItem.CarDebts(
                            structureItem.key,
                            structureItem.type,
                            persistentListOf<Any?>(),
                        )
                        "CarStatus" -> HomeStructureItem.CarStatus(
                            structureItem.key,
                            structureItem.type,
                            persistentListOf<Any?>(),
                        )
                        "OnboardingMission" -> HomeStructureItem.OnboardingMission(
                            structureItem.key,
                            structureItem.type,
                            MissionOnBoardingUiModel.EMPTY,
                        )
                        "Banner" -> HomeStructureItem.Banners(
                            structureItem.key,
                            structureItem.type,
                            persistentListOf<Any?>(),
                        )
                        else -> HomeStructureItem.Ignore(structureItem.key, structureItem.type)
                    }
                }
                .filter { it !is HomeStructureItem.Ignore }
                // Tile sections are looked up by their numeric key
                .map { item ->
                    if (item is HomeStructureItem.Tiles) {
                        // A key of "0" looks up `homeTiles[0]`, and a non-numeric key throws
                        // NumberFormatException.
                        HomeStructureItem.Tiles(item.key, item.type, structure.homeTiles[item.key.toInt()])
                    } else {
                        item
                    }
                }
                .map { item ->
                    if (item is HomeStructureItem.OnboardingMission) {
                        // A missing mission model falls back to EMPTY, so the section is kept even
                        // without data.
                        HomeStructureItem.OnboardingMission(item.key, item.type, structure.missionOnBoardingModel ?: MissionOnBoardingUiModel.EMPTY)
                    } else {
                        item
                    }
                }
            // The map is read again from current state rather than reusing the earlier copy, so
            // other cars' entries reflect any changes made while the request was suspended.
            val updatedMvcHomeContentItems = _mutableState.value.homeContentData.homeContentItems.toMutableMap()
            var updatedHomeContentItem = updatedMvcHomeContentItems[currentCarId]!!
            // The structure items are replaced as a whole, and no sections from an earlier load
            // are merged in.
            updatedHomeContentItem = updatedHomeContentItem.copy(
                loading = false,
                structureItems = homeStructureItems.toImmutableList(),
                bottomBarItems = structure.bottomBarItems,
            )
            updatedMvcHomeContentItems[currentCarId] = updatedHomeContentItem
            // The upgrade data and notification count are shared fields, so the latest fetch for
            // any car overwrites them.
            _mutableState.update {
                it.copy(
                    homeContentData = it.homeContentData.copy(
                        homeContentItems = updatedMvcHomeContentItems.toImmutableMap(),
                        upgradeAppData = structure.upgradeAppData,
                        notificationsCount = structure.notificationsCount,
                    ),
                )
            }
        }

        is DataResult.Error -> {
            // Only the loading flag changes here, and the structure items, bottom bar and shared
            // fields keep their earlier values.
            val updatedMvcHomeContentItems = _mutableState.value.homeContentData.homeContentItems.toMutableMap()
            var updatedHomeContentItem = updatedMvcHomeContentItems[currentCarId]!!
            updatedHomeContentItem = updatedHomeContentItem.copy(
                loading = false,
            )
            updatedMvcHomeContentItems[currentCarId] = updatedHomeContentItem
            _mutableState.update {
                it.copy(
                    homeContentData = it.homeContentData.copy(
                        homeContentItems = updatedMvcHomeContentItems.toImmutableMap(),
                    ),
                )
            }
        }
    }
}

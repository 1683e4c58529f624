/*
 * Gathers what the home screen is built from into one value: optional upgrade data, ordered
 * structure entries, tiles grouped as a list of lists, notification count text, bottom-bar tiles
 * and optional mission onboarding data.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.home.presentation.model.homeStructureItem.MissionOnBoardingUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class HomeStructureUiModel(
    val upgradeAppData: UpgradeAppUiModel?,
    val homeStructure: ImmutableList<HomeStructureItemUiModel>,
    val homeTiles: ImmutableList<ImmutableList<HomeTileUiModel>>,
    val notificationsCount: String?,
    val bottomBarItems: ImmutableList<HomeTileUiModel>,
    val missionOnBoardingModel: MissionOnBoardingUiModel?,
) : Domain {
    companion object {
        /**
         * Arguments here are positional, so their order must match the constructor; the two
         * nullable models are null and every list is empty.
         */
        val EMPTY =
            HomeStructureUiModel(
                null,
                persistentListOf(),
                persistentListOf(),
                "",
                persistentListOf(),
                null,
            )
    }
}

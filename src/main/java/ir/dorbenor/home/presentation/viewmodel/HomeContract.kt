/*
 * Gathers the home screen's State snapshot and the Event and Effect types in one namespace object.
 * State.EMPTY is the starting value, with every flag false and every optional part null or empty.
 * Event and Effect are plain interfaces that their nested classes implement.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.model.dialog.DialogUiModel
import ir.dorbenor.home.presentation.viewmodel.model.DrawerMenu
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentData
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetsState
import kotlinx.collections.immutable.persistentMapOf

object HomeContract {
    /**
     * As a data class, State is changed with copy, and its equality compares every field. The last
     * three fields have defaults, so callers may leave them out.
     */
    data class State(
        val dorbenorDialog: DialogUiModel?,
        val isDorbenorDialogVisible: Boolean,
        val mainSheetType: HomeSheetType?,
        val tilesListSheetParentTile: HomeTileUiModel,
        val isCarAssistantScrollLogged: Boolean,
        val autoPayInformation: UiState<*>,
        val homeSheetsState: HomeSheetsState,
        val drawerMenu: DrawerMenu,
        val homeContentData: HomeContentData,
        val featureAvailability: DataResult<FeatureAvailability>? = null,
        // The car that the add/update and delete sheets work on (null: a new car).
        val carForUpdating: CarData? = null,
        val isVinHelperImageSheetVisible: Boolean = false,
    ) {
        companion object {
            /**
             * HomeSheetsState and HomeContentData are built with positional arguments, so the
             * thirteen falses and the nine content values must stay in their constructors'
             * parameter order. Reordering those parameters would silently move values between
             * fields of the same type.
             */
            val EMPTY = State(
                dorbenorDialog = null,
                isDorbenorDialogVisible = false,
                mainSheetType = null,

                tilesListSheetParentTile = HomeTileUiModel.EMPTY,
                isCarAssistantScrollLogged = false,
                autoPayInformation = UiState.Empty,
                homeSheetsState = HomeSheetsState(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                ),
                drawerMenu = DrawerMenu(
                    UiState.Empty,
                    null
                ),
                homeContentData = HomeContentData(
                    null,
                    persistentMapOf<Int, HomeContentItem>(),
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    null,
                )
            )
        }

    }

    /**
     * Event is not sealed, so a when expression over it needs an else branch to be exhaustive.
     */
    interface Event {
        data class UpdateDorbenorDialogStatus(val id: Int) : Event
        data class OnOpenMainBottomSheet(val sheetType: HomeSheetType) : Event
        data class OnHomeTileClicked(val tile: HomeTileUiModel) : Event
    }

    interface Effect {
        /**
         * Both objects are singletons, so one instance serves every emission.
         */
        object HideMainBottomSheet : Effect
        object ShowMainBottomSheet : Effect
        /**
         * Instances with the same three strings are equal, since this is a data class. routeTarget
         * and title may be null.
         */
        data class NavigateToRouteTarget(
            val routeType: String,
            val routeTarget: String?,
            val title: String?
        ) : Effect
    }

}

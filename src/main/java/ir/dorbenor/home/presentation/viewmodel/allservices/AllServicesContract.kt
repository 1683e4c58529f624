/*
 * Groups the data types for a services screen: one immutable State snapshot, the Event inputs that
 * can be sent to it, and the Effect outputs it can emit. State holds the services data, the
 * selected car id and two sheet visibility flags.
 */
package ir.dorbenor.home.presentation.viewmodel.allservices

import ir.dorbenor.home.domain.entity.allservices.AllServicesUiModel
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel

class AllServicesContract {
    data class State(
        val allServicesData: AllServicesUiModel,
        val currentCarId: String?,
        val isAddUpdateCarSheetVisible: Boolean,
        val isLicenseCharacterSheetVisible: Boolean
    ) {
        override fun toString(): String =
            "State(mainSheetType=null, allServicesData=$allServicesData, currentCarId=$currentCarId, " +
                "isAddUpdateCarSheetVisible=$isAddUpdateCarSheetVisible, " +
                "isLicenseCharacterSheetVisible=$isLicenseCharacterSheetVisible)"

        companion object {
            /**
             * Starting snapshot with no car selected, empty services data and both sheets hidden.
             */
            val EMPTY = AllServicesContract.State(
                allServicesData = AllServicesUiModel.EMPTY,
                currentCarId = null,
                isAddUpdateCarSheetVisible = false,
                isLicenseCharacterSheetVisible = false
            )
        }
    }


    sealed interface Event {
        data class AddCar(val car: CarData) : Event
        data class OnTileClicked(val tile: HomeTileUiModel) : Event
        data class SetCharacterLicenseSheetVisibility(val visibility: Boolean) : Event
        data class ShowExceptionAlert(val message: String) : Event
        /**
         * The visibility defaults to false, so sending SetAddUpdateCarSheet() with no argument
         * asks to hide the sheet.
         */
        data class SetAddUpdateCarSheet(val visibility: Boolean = false) : Event
    }

    sealed interface Effect {
        /**
         * Only routeType is required; routeTarget and title may be null.
         */
        data class NavigateToRouteTarget(
            val routeType: String,
            val routeTarget: String?,
            val title: String?,
        ) : Effect

        /**
         * Carries no data, so a single shared instance serves every emission.
         */
        object OpenMainBottomSheet : Effect
    }
}

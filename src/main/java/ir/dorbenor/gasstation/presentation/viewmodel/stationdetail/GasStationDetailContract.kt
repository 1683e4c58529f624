/*
 * Defines the gas station detail screen's messages: Event for back and navigation clicks, an
 * immutable State snapshot, and one-shot Effect values that close the page, open navigation apps
 * at given coordinates, or show a snack bar.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.stationdetail

import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.SnackBarUiModel

class GasStationDetailContract {
    sealed interface Event {
        object OnBackPressed : Event
        data class OnNavigationClicked(val latitude: Double, val longitude: Double) : Event
    }

    data class State(
        val isLoading: Boolean,
        val showDialog: Boolean,
        val snackBar: SnackBarUiModel,
        val gasStation: GasStationUiModel,
    ) {
        companion object {
            /**
             * Initial state: loading is on, no dialog is shown, and the snack bar and station hold
             * their own EMPTY placeholders until real data replaces them.
             */
            val EMPTY = State(
                isLoading = true,
                showDialog = false,
                snackBar = SnackBarUiModel.EMPTY,
                gasStation = GasStationUiModel.EMPTY
            )
        }
    }

    sealed interface Effect {
        object ClosePage : Effect
        data class OpenNavigationApps(val latitude: Double, val longitude: Double) : Effect
        data class ShowMessage(val snackBar: SnackBarUiModel) : Effect
    }
}

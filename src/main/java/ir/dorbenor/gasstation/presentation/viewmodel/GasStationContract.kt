/*
 * Defines the messages a gas station screen and its view model exchange. The UI sends Event values
 * in, the view model exposes a single State snapshot, and one-off actions such as navigation,
 * permission requests and snackbars go out as Effect values. Because State is a data class, it is
 * changed by copying it with new field values, starting from EMPTY.
 */
package ir.dorbenor.gasstation.presentation.viewmodel

import androidx.paging.PagingData

import ir.dorbenor.gasstation.presentation.model.FuelPageDetailUiModel
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.MapMarker
import ir.dorbenor.gasstation.presentation.model.SnackBarUiModel
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface GasStationContract {

    /**
     * Effects are one-shot actions for the UI to carry out, kept apart from State so that
     * redrawing the screen does not repeat them.
     */
    sealed interface Effect {

        data object ClosePage : Effect

        data object NavigateToCitySelectionScreen : Effect

        data class NavigateToGasStationDetailScreen(val gasStationId: String) : Effect

        /**
         * The coordinates to hand to an external navigation app as the destination.
         */
        data class OpenNavigationApps(val latitude: Double, val longitude: Double) : Effect

        data object RequestPermission : Effect

        data class ShowMessage(val snackBar: SnackBarUiModel) : Effect
    }

    sealed interface Event {

        /**
         * Carries a coordinate pair in the same form as State's lat and long fields.
         */
        data class LocationReceived(val lat: Double, val long: Double) : Event

        data object OnBackPressed : Event

        data class OnGasStationClicked(val gasStation: GasStationUiModel) : Event

        data class OnMarkerClicked(val gasStationId: String) : Event

        data class OnNavigationClicked(val gasStation: GasStationUiModel) : Event

        data object OnPermissionClicked : Event

        data class OnQueryChanged(val query: String) : Event

        data object OnSelectedCityPressed : Event

        data object OnSuperFilterCLicked : Event

        data class OnTabbedClicked(val gasStationMode: GasStationMode) : Event

        data class SetTurnOnLocationDialogVisibility(val visibility : Boolean) : Event
    }

    /**
     * Holds everything the screen draws. The station list is a paging flow inside the state rather
     * than a plain list, and the lists use ImmutableList so a snapshot's contents cannot be
     * changed after it is built.
     */
    data class State(
        val isLoading: Boolean,
        val gasStationMode: GasStationMode,
        val isGasStationDialogVisible: Boolean,
        val isTurnOnLocationDialogVisible: Boolean,
        val includeSuperPetrol: Boolean,
        val query: String,
        val selectedGasStation: GasStationUiModel?,
        val selectedCity: GasStationCityUiModel,
        val lat: Double,
        val long: Double,
        val refresh: Boolean,
        val liveVotes: ImmutableList<String>,
        val snackBar: SnackBarUiModel,
        val stations: Flow<PagingData<GasStationUiModel>>,
        val fuelPageDetail: FuelPageDetailUiModel,
        val mapMarkers: ImmutableList<MapMarker>,
    ) {
        companion object {
            /**
             * Starts in loading mode with the list tab, super petrol included, an empty query, no
             * selected station and fixed default coordinates. The stations flow emits one empty
             * PagingData, so a collector gets an empty list at once instead of waiting for data.
             */
            val EMPTY = State(
                isLoading = true,
                gasStationMode = GasStationMode.GAS_STATION_LIST,
                isGasStationDialogVisible = false,
                isTurnOnLocationDialogVisible = false,
                includeSuperPetrol = true,
                query = "",
                selectedGasStation = null,
                selectedCity = GasStationCityUiModel.EMPTY,
                lat = 35.7219,
                long = 51.3347,
                refresh = false,
                liveVotes = persistentListOf(),
                snackBar = SnackBarUiModel.EMPTY,
                stations = flowOf(PagingData.empty()),
                fuelPageDetail = FuelPageDetailUiModel.EMPTY,
                mapMarkers = persistentListOf()
            )
        }
    }
}

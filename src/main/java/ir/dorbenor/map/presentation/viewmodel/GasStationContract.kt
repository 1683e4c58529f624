/*
 * Holds the data types for a gas station screen in a state, event and effect layout. State is one
 * immutable snapshot: loading and dialog flags, the search query and super petrol filter, a
 * position, a paged stream of station cards, live votes and map markers. Event lists the inputs
 * the screen can send, and Effect lists actions that sit outside State.
 */
package ir.dorbenor.map.presentation.viewmodel

import androidx.paging.PagingData

import ir.dorbenor.map.presentation.model.FuelPageDetailUiModel
import ir.dorbenor.map.presentation.model.GasStationMode
import ir.dorbenor.map.presentation.model.GasStationUiModel
import ir.dorbenor.map.presentation.model.SnackBarUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GasStationContract {
    data class State(
        val isLoading: Boolean,
        val gasStationMode: GasStationMode,
        val isGasStationDialogVisible: Boolean,
        val isTurnOnLocationDialogVisible: Boolean,
        val includeSuperPetrol: Boolean,
        val query: String,
        val selectedGasStation: GasStationUiModel?,
        val lat: Double,
        val long: Double,
        val refresh: Boolean,
        val liveVotes: ImmutableList<GasStationCardState>,
        val snackBar: SnackBarUiModel,
        val stations: Flow<PagingData<GasStationCardState>>,
        val fuelPageDetail: FuelPageDetailUiModel,
        val mapMarkers: ImmutableList<GasStationMapMarkerUiModel>,
    ) {
        companion object {
            /**
             * The starting snapshot: loading is on, the list mode is shown, super petrol is
             * included, and the query is empty. Position is fixed coordinates rather than a
             * nullable value, and stations is a flow holding one empty PagingData, so collectors
             * get an empty page instead of waiting.
             */
            val EMPTY: State = State(
                isLoading = true,
                gasStationMode = GasStationMode.GAS_STATION_LIST,
                isGasStationDialogVisible = false,
                isTurnOnLocationDialogVisible = false,
                includeSuperPetrol = true,
                query = "",
                selectedGasStation = null,
                lat = 35.7219,
                long = 51.3347,
                refresh = false,
                liveVotes = persistentListOf(),
                snackBar = SnackBarUiModel.EMPTY,
                stations = flowOf(PagingData.empty()),
                fuelPageDetail = FuelPageDetailUiModel.EMPTY,
                mapMarkers = persistentListOf(),
            )
        }
    }

    /**
     * Events that take a payload are data classes so they compare by value; events without one are
     * singleton objects.
     */
    sealed interface Event {
        data class LocationReceived(val lat: Double, val long: Double) : Event
        data class OnMarkerClicked(val gasStationId: String) : Event
        object OnBackPressed : Event
        data class OnGasStationClicked(val gasStation: GasStationUiModel) : Event
        data class OnTabbedClicked(val gasStationMode: GasStationMode) : Event
        /**
         * Carries no value, so any change it causes must come from the current State.
         */
        object OnSuperFilterCLicked : Event
        data class OnQueryChanged(val query: String) : Event
        object OnPermissionClicked : Event
        data class OnNavigationClicked(val gasStation: GasStationUiModel) : Event
        /**
         * Carries the wanted visibility outright rather than flipping the current flag.
         */
        data class SetTurnOnLocationDialogVisibility(val visibility: Boolean) : Event
    }

    sealed interface Effect {
        object ClosePage : Effect
        object RequestPermission : Effect
        data class ShowMessage(val snackBar: SnackBarUiModel) : Effect
        data class NavigateToGasStationDetailScreen(val gasStationId: String) : Effect
        /**
         * The names here are latitude and longitude, while State uses lat and long.
         */
        data class OpenNavigationApps(val latitude: Double, val longitude: Double) : Effect
    }
}

/*
 * Declares the message types for a car wash screen that shows a paged list, a detail view and map
 * markers. Events carry user actions and location updates in, State is one immutable snapshot of
 * what the screen shows, and Effects carry one-time actions such as asking for permission, opening
 * navigation apps, closing the page or opening a detail screen.
 */
package ir.dorbenor.carwash.presentation.viewmodel

import androidx.paging.PagingData

import kotlinx.coroutines.flow.flowOf


import ir.dorbenor.carwash.presentation.model.CarWashPageDetailUiModel
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.gasstation.presentation.model.MapMarker
import ir.dorbenor.core.presentation.model.SnackBarUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow

interface CarWashContract {
    /**
     * Effects are one-time outcomes kept apart from State, so replaying the current State never
     * repeats them.
     */
    sealed interface Effect {
        object RequestPermission : Effect
        data class OpenNavigationApps(val latitude: Double, val longitude: Double) : Effect
        object ClosePage : Effect
        data class NavigateToCarWashDetailScreen(val id: String) : Effect
    }

    sealed interface Event {
        object OnPermissionClicked : Event
        data class SetTurnOnLocationDialogVisibility(val visibility: Boolean) : Event
        data class OnMarkerClicked(val id: String) : Event
        data class OnNavigationClicked(val latitude: Double, val longitude: Double) : Event
        object OnBackPressed : Event
        data class OnQueryChanged(val query: String) : Event
        /**
         * Names the coordinates lat and long, while State names them latitude and longitude.
         */
        data class LocationReceived(
            val lat: Double,
            val long: Double,
        ) : Event

        data class OnCarWashClicked(val id: String) : Event
    }

    /**
     * As a data class, State is changed through copy(); equality compares carWashResponseFlow as a
     * Flow object, not the pages it emits.
     */
    data class State(
        val isLoading: Boolean,
        val isTurnOnLocationDialogVisible: Boolean,
        val refresh: Boolean,
        val query: String,
        val latitude: Double,
        val longitude: Double,
        val snackBar: SnackBarUiModel,
        val carWashResponseFlow: Flow<PagingData<CarWashUiModel>>,
        val carWashPageDetail: CarWashPageDetailUiModel,
        val mapMarkers: ImmutableList<MapMarker>,
    ) {
        /**
         * flowOf(PagingData.empty()) emits a single empty page and then completes.
         */
        companion object {
            /**
             * Starting state: loading and refresh begin true, the location dialog hidden. The
             * coordinates begin at fixed values rather than zero, and the lists and models begin
             * empty.
             */
            val EMPTY = State(
                isLoading = true,
                isTurnOnLocationDialogVisible = false,
                refresh = true,
                query = "",
                latitude = 35.7219,
                longitude = 51.3347,
                snackBar = SnackBarUiModel.EMPTY,
                carWashResponseFlow = flowOf(PagingData.empty()),
                carWashPageDetail = CarWashPageDetailUiModel.EMPTY,
                mapMarkers = persistentListOf()
            )
        }
    }
}

/*
 * Drives the gas station screen: one `State` flow holds what the UI draws, and an effect channel
 * carries one-shot actions such as navigation, closing and permission requests. UI `Event`s are
 * mapped to state updates or effects in `event`. At startup three coroutines begin: the
 * query/filter search pipeline, a fuel page lookup that can set the starting map position, and
 * live vote updates. A received device location takes priority over the page's starting position.
 * The marker list is cleared whenever the search inputs change.
 */
package ir.dorbenor.map.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.map.data.model.ReportGasStation
import ir.dorbenor.map.domain.usecase.GetFuelPageDetailUseCase
import ir.dorbenor.map.domain.usecase.GetLiveVotesUseCase
import ir.dorbenor.map.domain.usecase.GetSuperStationsUseCase
import ir.dorbenor.map.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.map.presentation.model.GasStationMode
import ir.dorbenor.map.presentation.model.GasStationUiModel
import ir.dorbenor.map.presentation.model.MapMarker
import ir.dorbenor.map.presentation.model.SnackBarUiModel
import ir.dorbenor.map.presentation.viewmodel.GasStationContract.Effect
import ir.dorbenor.map.presentation.viewmodel.GasStationContract.Event
import ir.dorbenor.map.presentation.viewmodel.GasStationContract.State
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The use case flows run on `ioDispatcher` through `flowOn`, so their upstream work stays off the
 * collector's context.
 */
class GasStationViewModel(
    private val getSuperStationsUseCase: GetSuperStationsUseCase,
    private val getFuelPageDetailUseCase: GetFuelPageDetailUseCase,
    private val voteGasStationUseCase: VoteGasStationUseCase,
    private val liveVotesUseCase: GetLiveVotesUseCase,
    private val eventLogRepository: EventLogRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), UnidirectionalViewModel<State, Effect, Event> {

    /**
     * Every change goes through `update`, which retries its lambda until the compare-and-set
     * succeeds, so writes from the many launched coroutines are not lost.
     */
    private val _mutableState = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _mutableState.asStateFlow()

    /**
     * With an unlimited buffer, `send` never suspends, and effects sent before the UI starts
     * collecting are kept; `receiveAsFlow` hands each effect to only one collector.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Markers accumulate across every loaded page. They are cleared when the tab, query or super
     * filter changes.
     */
    private val markers = arrayListOf<MapMarker>()

    /**
     * Set only by `LocationReceived` and read by the fuel page callback, so a device position is
     * not replaced by the page default.
     */
    private var locationReceived = false

    /**
     * Query and filter are paired and debounced by 250 ms, so typing "a" then "ab" within that
     * window searches only ("ab", flag). `distinctUntilChanged` drops a repeated pair, and
     * `transformLatest` cancels the previous paging flow when a new pair arrives.
     */
    private val _searchResult = combine(_mutableState.map { it.query }, _mutableState.map { it.includeSuperPetrol }) { query, superPetrol -> query to superPetrol }
        .debounce(250).distinctUntilChanged().transformLatest {
            emitAll(getSuperStationsUseCase(it.first, it.second))
        }.cachedIn(viewModelScope).map { getMarkers(it) }.flowOn(ioDispatcher)

    init {
        viewModelScope.launch {
            _searchResult.collect {
            }
        }

        viewModelScope.launch {
            // The lookup uses the coordinates held at startup. A page result sets lat and long to
            // the page's initial position only while no device location has arrived.
            val fuelPageResult = getFuelPageDetailUseCase(lat = _mutableState.value.lat, long = _mutableState.value.long).flowOn(ioDispatcher)
            fuelPageResult.collect { result ->
                viewModelScope.launch {
                    // Results that failed are ignored, so the startup coordinates stay in place.
                    result.getOrNull()?.takeIf { !locationReceived }?.let { page ->
                        _mutableState.update { it.copy(lat = page.initLatitude, long = page.initLongitude) }
                    }
                }
            }
        }
        viewModelScope.launch {
            // Failed vote results are skipped and the last received votes stay in state.
            liveVotesUseCase().flowOn(ioDispatcher).collect { result ->
                viewModelScope.launch {
                    result.getOrNull()?.let { votes ->
                        _mutableState.update { it.copy(votes = votes) }
                    }
                }
            }
        }
    }

    override fun event(event: Event) {
        when (event) {
            Event.OnBackPressed -> {
                viewModelScope.launch {
                    effectChannel.send(Effect.ClosePage)
                }
            }

            is Event.OnMarkerClicked -> {
                viewModelScope.launch {
                    effectChannel.send(Effect.NavigateToGasStationDetailScreen(event.gasStationId))
                }
            }

            is Event.OnGasStationClicked -> {
                goToGasStationDetailScreen(event.gasStation)
            }

            is Event.OnNavigationClicked -> {
                sendNavigationEffect(event.gasStation)
            }

            is Event.SetTurnOnLocationDialogVisibility -> {
                _mutableState.update { it.copy(showTurnOnLocationDialog = event.visibility) }
            }

            is Event.LocationReceived -> {
                // The flag is raised before the coordinates are written, so a fuel page result
                // arriving later leaves them alone.
                locationReceived = true
                _mutableState.update { it.copy(lat = event.lat, long = event.long) }
                // Toggling rather than setting to true gives every location event a new state
                // value, even when the coordinates did not change.
                _mutableState.update { it.copy(refresh = !it.refresh) }
            }

            is Event.OnTabbedClicked -> {
                // Markers from the previous mode are dropped before the new search starts, so the
                // two result sets do not mix on the map.
                markers.clear()
                // Only `GAS_STATION_LIST` mode turns the super filter on; every tab switch also
                // empties the query.
                _mutableState.update {
                    it.copy(
                        clearQuery = true,
                        mode = event.gasStationMode,
                        includeSuperPetrol = event.gasStationMode == GasStationMode.GAS_STATION_LIST,
                        query = ""
                    )
                }
            }

            is Event.OnQueryChanged -> {
                // A changed query starts a new paged search, so markers from the old query are
                // discarded first.
                markers.clear()
                _mutableState.update { it.copy(query = event.query, clearQuery = true) }
            }

            // Flips the current filter value, so two clicks return to the starting value;
            // `distinctUntilChanged` then drops the repeated pair if both clicks land within 250
            // ms.
            Event.OnSuperFilterCLicked -> {
                markers.clear()
                _mutableState.update {
                    it.copy(includeSuperPetrol = !it.includeSuperPetrol, clearQuery = true)
                }
            }

            Event.OnPermissionClicked -> {
                viewModelScope.launch {
                    effectChannel.send(Effect.RequestPermission)
                }
            }
        }
    }

    /**
     * Clears the voted station together with the flag that shows it, so both are reset in one
     * state update.
     */
    fun onDismissClicked() {
        _mutableState.update { it.copy(votedGasStation = null, showVoted = false) }
    }

    // Records a map marker for every loaded station and publishes the collected markers.
    private fun getMarkers(pagingData: PagingData<GasStationUiModel>): PagingData<GasStationUiModel> =
        pagingData.map { gasStation ->
            markers.add(
                MapMarker(
                    latitude = gasStation.latitude, longitude = gasStation.longitude, title = gasStation.titleText, markerId = gasStation.id
                )
            )
            // Each mapped station publishes a fresh immutable snapshot, so a page of 20 stations
            // gives 20 state updates, each with a longer list.
            _mutableState.update { it.copy(markers = markers.toImmutableList()) }
            gasStation
        }

    private fun goToGasStationDetailScreen(gasStation: GasStationUiModel) {
        viewModelScope.launch {
            effectChannel.send(Effect.NavigateToGasStationDetailScreen(gasStation.id))
            // Logging runs after the navigation effect has been queued, inside the same coroutine.
            val stationName = gasStation.titleText
            (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices { eventLogService ->
                eventLogService.onGasStationClicked(stationName)
            }
        }
    }

    private fun sendNavigationEffect(gasStation: GasStationUiModel) {
        viewModelScope.launch {
            // Only the coordinates are passed on; choosing which navigation app opens them is left
            // to the effect's handler.
            effectChannel.send(Effect.OpenNavigationApps(latitude = gasStation.latitude, longitude = gasStation.longitude))
            val stationName = gasStation.titleText
            (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices { eventLogService ->
                eventLogService.onNavigationClicked(stationName)
            }
        }
    }

    /**
     * Queues a message effect from a coroutine; with the unlimited channel this send does not
     * suspend.
     */
    private fun sendShowMessageEffect(snackBarUiModel: SnackBarUiModel) {
        viewModelScope.launch {
            effectChannel.send(Effect.ShowMessage(snackBarUiModel))
        }
    }

    /**
     * Sends a report with `isExist` for the station; for each response value, the stations for the
     * current query are requested again.
     */
    private fun vote(gasStation: GasStationUiModel, isExist: Boolean) {
        viewModelScope.launch {
            val response = voteGasStationUseCase(gasStationId = gasStation.id, data = ReportGasStation(isExist)).flowOn(
                ioDispatcher
            )
            response.collectLatest {
                getSuperStationsUseCase.invoke(_mutableState.value.query)
            }
        }
    }
}

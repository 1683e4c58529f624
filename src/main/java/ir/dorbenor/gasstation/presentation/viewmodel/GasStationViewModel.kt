/*
 * Drives the gas-station list and map screen by keeping one State in a StateFlow and sending
 * one-off Effects, such as navigation or a permission request, through an unbounded channel. Every
 * state change goes through update with a copy. Station lists come from getSuperStationsUseCase by
 * two routes. One is a debounced search flow keyed on the query and the super-petrol filter. The
 * other is fetchGasStations, called when the city, the location or a vote changes. Both routes
 * pass each PagingData through getMarkers, which rebuilds the map markers as pages load, while
 * init collects the city, search and live-vote flows for the ViewModel's lifetime.
 */
package ir.dorbenor.gasstation.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.gasstation.data.model.ReportGasStation
import ir.dorbenor.gasstation.domain.usecase.GetLiveVotesUseCase
import ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.stationslist.GetSuperStationsUseCase
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.MapMarker
import ir.dorbenor.gasstation.presentation.model.SnackBarUiModel
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract.Effect
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract.Event
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract.State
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every flow below is moved off the caller's thread with flowOn(ioDispatcher), so the injected
 * dispatcher decides where use-case work runs.
 */
@HiltViewModel
class GasStationViewModel @Inject constructor(
    private val getSuperStationsUseCase: GetSuperStationsUseCase,
    private val getSelectedGasStationCityUseCase: GetSelectedGasStationCityUseCase,
    private val voteGasStationUseCase: VoteGasStationUseCase,
    private val liveVotesUseCase: GetLiveVotesUseCase,
    private val eventLogRepository: EventLogRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UnidirectionalViewModel, ViewModel() {
    /**
     * Starts at State.EMPTY, so selectedCity, lat and long hold empty values until the city flow
     * delivers a city.
     */
    private val _mutableState: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    val state: StateFlow<State> = _mutableState.asStateFlow()

    /**
     * With an unlimited buffer, send never suspends, so effects sent before the UI collects (such
     * as the startup permission request) wait in the channel; receiveAsFlow hands each effect to a
     * single collector once.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    private val gasStations = arrayListOf<GasStationUiModel>()

    /**
     * Mutated only by getMarkers; the state only ever receives immutable copies of it, so the UI
     * never sees the list change under it.
     */
    private val markers = arrayListOf<MapMarker>()

    // The list the markers are of: the newest one getMarkers was given, which is the list on screen.
    private var markedList: PagingData<GasStationUiModel>? = null

    // Reloads the stations once the query or the super-petrol filter has settled.
    private val _searchResult =
        _mutableState.map { it.query }
            .combine(_mutableState.map { it.includeSuperPetrol }, ::Pair)
            .debounce(250)
            .distinctUntilChanged()
            .transformLatest { (query, superPetrol) ->
                emitAll(
                    getSuperStationsUseCase(_mutableState.value.selectedCity.id, query, superPetrol, _mutableState.value.lat, _mutableState.value.long)
                )
            }
            .map { getMarkers(it) }
            .cachedIn(viewModelScope)
            .flowOn(ioDispatcher)

    init {
        viewModelScope.launch {
            // A null city is skipped. Each non-null city resets lat and long to that city's
            // defaults, replacing any location received earlier, and then reloads.
            getSelectedGasStationCityUseCase()
                .flowOn(ioDispatcher)
                .collect { city ->
                    city?.let {
                        _mutableState.update {
                            it.copy(selectedCity = city, lat = city.defaultLatitude, long = city.defaultLongitude)
                        }
                        // Runs after the update, so fetchGasStations reads the new city and
                        // coordinates from the state.
                        fetchGasStations()
                    }
                }
        }
        viewModelScope.launch {
            // Each search result is wrapped in flowOf so it has the same type as the flow
            // fetchGasStations stores; whichever route writes last decides what the list shows.
            _searchResult.collect {
                _mutableState.update { state ->
                    state.copy(isLoading = false, stations = flowOf(it))
                }
            }
        }
        gasStations.clear()
        viewModelScope.launch {
            liveVotesUseCase()
                .flowOn(ioDispatcher)
                .collect { collector ->
                    viewModelScope.launch {
                        // Only successful results reach the state; a failed result is dropped and
                        // the last liveVotes value stays.
                        collector
                            .onSuccess {
                                _mutableState.update { state ->
                                    state.copy(liveVotes = it)
                                }
                            }
                    }
                }
        }
        // Asks for location permission once at startup; a granted location returns through
        // Event.LocationReceived.
        viewModelScope.launch {
            effectChannel.send(Effect.RequestPermission)
        }
    }

    override fun event(obj: Any?) {
        // A null or non-Event argument throws here, before any coroutine starts.
        val event = obj as Event
        viewModelScope.launch {
            when (event) {
                is Event.OnBackPressed -> {
                    effectChannel.send(
                        Effect.ClosePage,
                    )
                }

                is Event.SetTurnOnLocationDialogVisibility -> {
                    _mutableState.update { it.copy(isTurnOnLocationDialogVisible = event.visibility) }
                }

                is Event.LocationReceived -> {
                    // Coordinates are not part of the search flow's key, so a new location reloads
                    // only through the fetchGasStations call below.
                    _mutableState.update { it.copy(lat = event.lat, long = event.long) }
                    // Flipping refresh makes the state differ on every location, even when the
                    // coordinates repeat.
                    _mutableState.update { it.copy(refresh = !it.refresh) }
                    fetchGasStations()
                }

                is Event.OnGasStationClicked -> {
                    val item = event.gasStation
                    viewModelScope.launch {
                        // The navigation effect is queued before the click is logged, so a slow
                        // log call does not delay leaving the screen.
                        effectChannel.send(Effect.NavigateToGasStationDetailScreen(item.id))
                        eventLogRepository.logGasStationDetailClicked(item.titleText)
                    }
                }

                is Event.OnMarkerClicked -> {
                    viewModelScope.launch {
                        effectChannel.send(Effect.NavigateToGasStationDetailScreen(event.gasStationId))
                    }
                }

                is Event.OnNavigationClicked -> {
                    val item = event.gasStation
                    viewModelScope.launch {
                        effectChannel.send(Effect.OpenNavigationApps(item.latitude, item.longitude))
                        eventLogRepository.logGasStationNavigationClicked(item.titleText)
                    }
                }

                is Event.OnSelectedCityPressed -> {
                    effectChannel.send(Effect.NavigateToCitySelectionScreen)
                }

                is Event.OnTabbedClicked -> {
                    // Clearing the query makes the new mode start from an unfiltered list.
                    _mutableState.update { it.copy(isLoading = it.query.isNotEmpty(), gasStationMode = event.gasStationMode, query = "") }
                }

                is Event.OnQueryChanged -> {
                    // isLoading stays true until the search flow emits, at least 250 ms after the
                    // last keystroke. For example, typing "a" and then "ab" 100 ms apart triggers
                    // one search, for "ab".
                    _mutableState.update { it.copy(isLoading = true, query = event.query) }
                }

                is Event.OnSuperFilterCLicked -> {
                    // Toggling always changes the (query, filter) pair, so the search flow reloads
                    // after the debounce and clears isLoading.
                    _mutableState.update {
                        it.copy(
                            isLoading = true,
                            includeSuperPetrol = it.includeSuperPetrol.not(),
                        )
                    }
                }

                is Event.OnPermissionClicked -> {
                    effectChannel.send(Effect.RequestPermission)
                }
            }
        }
    }

    fun onDismissClicked() {
        // Closes the selected-station sheet and drops any loading indicator with it.
        _mutableState.update { it.copy(selectedGasStation = null, isLoading = false) }
    }

    private fun fetchGasStations() {
        viewModelScope.launch {
            // Reads one snapshot of the state. The flow built here is not collected; it is stored
            // in the state for the UI to collect, and cachedIn keeps its pages for
            // viewModelScope's lifetime.
            getSuperStationsUseCase(_mutableState.value.selectedCity.id, _mutableState.value.query, _mutableState.value.includeSuperPetrol, _mutableState.value.lat, _mutableState.value.long)
                .map { getMarkers(it) }
                .cachedIn(viewModelScope)
                .flowOn(ioDispatcher)
                .also {
                    _mutableState.update { state ->
                        state.copy(isLoading = false, stations = it)
                    }
                }
        }
    }

    fun sendShowMessageEffect(snackBarUiModel: SnackBarUiModel) {
        viewModelScope.launch {
            // Lets screen code outside event() route a snackbar through the same effect channel.
            effectChannel.send(Effect.ShowMessage(snackBarUiModel))
        }
    }

    /**
     * Each new list (search, filter, city, reload) clears the markers, then each station adds its
     * marker as its page passes through this mapping (before the cache, so once), so the markers are
     * the list's loaded stations. A replaced list, still cached, may map a page after a newer list
     * cleared them: its stations are not the map's, so they add none.
     */
    private fun getMarkers(pagingData: PagingData<GasStationUiModel>) = pagingData.also {
        // Marks this list as the current one by reference; the check below skips the stations of
        // any list that was replaced.
        markedList = it
        markers.clear()
        // Empties the map at once, so a new list never shows the previous list's markers while its
        // first page loads.
        _mutableState.update { state -> state.copy(mapMarkers = markers.toImmutableList()) }
    }.map { gasStation ->
        if (markedList !== pagingData) return@map gasStation
        // Runs lazily, as each page loads, so the markers grow page by page. A list with 20 loaded
        // stations gives 20 markers.
        markers.add(
            MapMarker(
                gasStation.latitude,
                gasStation.longitude,
                gasStation.titleText,
                gasStation.id
            )
        )
        // Publishes a fresh snapshot after every added station, so loading n stations means n
        // state updates.
        _mutableState.update { state ->
            state.copy(mapMarkers = markers.toImmutableList())
        }
        gasStation
    }

    fun vote(gasStation: GasStationUiModel, isExist: Boolean) {
        viewModelScope.launch {
            // The emitted value is never read, so every emission of the vote flow, whatever it
            // holds, reloads the list with the current state.
            voteGasStationUseCase(gasStation.id, ReportGasStation(isExist))
                .flowOn(ioDispatcher)
                .collectLatest { fetchGasStations() }
        }
    }
}

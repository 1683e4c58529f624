/*
 * Backs one gas station's page. State is a StateFlow starting at State.EMPTY, and one-off effects
 * go through an unlimited channel read as a flow. event() turns back and navigation taps into
 * effects, getGasStation fills state from the details use case, and vote sends a report, then
 * stores and shows the reply and reloads the station.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.stationdetail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.gasstation.data.model.ReportGasStation
import ir.dorbenor.gasstation.domain.usecase.GetGasStationDetailsUseCase
import ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One gas station's page (GasStationDetailScreen/{id}): loads the station, opens the navigation
 * apps, and sends the user's report on super petrol, showing the server's answer.
 */
@HiltViewModel
class GasStationDetailViewModel @Inject constructor(
    private val getGasStationDetailsUseCase: GetGasStationDetailsUseCase,
    private val voteGasStationUseCase: VoteGasStationUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), UnidirectionalViewModel {
    private val _mutableState = MutableStateFlow(GasStationDetailContract.State.EMPTY)
    val state: StateFlow<GasStationDetailContract.State> = _mutableState.asStateFlow()

    /**
     * UNLIMITED means send never suspends for lack of room, and receiveAsFlow hands each effect to
     * one collector only, so an effect is not replayed when the screen collects again.
     */
    private val effectChannel = Channel<GasStationDetailContract.Effect>(Channel.UNLIMITED)
    val effect: Flow<GasStationDetailContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(obj: Any?) {
        // A value that is not an Event, null included, throws here before anything is launched.
        val event = obj as GasStationDetailContract.Event
        // Launched because channel send is a suspending call.
        viewModelScope.launch {
            when (event) {
                GasStationDetailContract.Event.OnBackPressed -> effectChannel.send(GasStationDetailContract.Effect.ClosePage)
                is GasStationDetailContract.Event.OnNavigationClicked ->
                    effectChannel.send(GasStationDetailContract.Effect.OpenNavigationApps(event.latitude, event.longitude))
            }
        }
    }

    /** A failed load leaves the page loading, as the stations list does. */
    fun getGasStation(id: String) {
        viewModelScope.launch {
            // flowOn moves only the use case's work to ioDispatcher; the state updates in collect
            // run in viewModelScope's context.
            getGasStationDetailsUseCase(id)
                .flowOn(ioDispatcher)
                .collect { result ->
                    result.onSuccess { station -> _mutableState.update { it.copy(isLoading = false, gasStation = station) } }
                }
        }
    }

    /** The server's answer is shown as a message, and the station is loaded again with the new report. */
    fun vote(gasStation: GasStationUiModel, isExist: Boolean) {
        viewModelScope.launch {
            // isExist is sent wrapped in ReportGasStation, for the station's id.
            voteGasStationUseCase(gasStation.id, ReportGasStation(isExist))
                .flowOn(ioDispatcher)
                .collect { result ->
                    result.onSuccess { snackBar ->
                        _mutableState.update { it.copy(snackBar = snackBar) }
                        effectChannel.send(GasStationDetailContract.Effect.ShowMessage(snackBar))
                        // getGasStation launches its own coroutine, so this collect does not wait
                        // for the reload; the message effect was already sent.
                        getGasStation(gasStation.id)
                    }
                }
        }
    }
}

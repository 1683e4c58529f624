/*
 * Drives the gas station intro page through a state flow, a one-shot effect channel and the event
 * entry point. On creation two independent coroutines run, one copying the shown flag into state
 * and one caching log items under "fuel_station". The enter event logs an open event from those
 * items, stores the intro status as true and only then emits navigation; the other events emit
 * their effect directly.
 */
package ir.dorbenor.map.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.model.log.LogItem
import ir.dorbenor.core.domain.usecase.GetLogItemsUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.map.domain.usecase.CheckIsIntroPageShownUseCase
import ir.dorbenor.map.domain.usecase.StoreIntroPageStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Gas Station Intro page.
 */
class GasStationIntroPageViewModel(
    private val checkIsIntroPageShownUseCase: CheckIsIntroPageShownUseCase,
    private val storeIntroPageStatusUseCase: StoreIntroPageStatusUseCase,
    private val getLogItemsUseCase: GetLogItemsUseCase,
    private val eventLogRepository: EventLogRepository,
) : ViewModel(), UnidirectionalViewModel<GasStationIntroPageContract.State, GasStationIntroPageContract.Event, GasStationIntroPageContract.Effect> {

    private val _mutableState = MutableStateFlow(GasStationIntroPageContract.State.EMPTY)
    override val state = _mutableState.asStateFlow()

    /**
     * Unlimited capacity means send never suspends, so effects queue until the page collects them;
     * receiveAsFlow delivers each effect to one collector only.
     */
    private val channel = Channel<GasStationIntroPageContract.Effect>(Channel.UNLIMITED)
    override val effect = channel.receiveAsFlow()
    /**
     * Null until the log-item load succeeds, and stays null if it fails.
     */
    private var logItems: List<LogItem>? = null

    init {
        viewModelScope.launch {
            // On failure gasStationIntroStatus keeps its EMPTY value.
            checkIsIntroPageShownUseCase.invoke().onSuccess { isShown ->
                _mutableState.update {
                    // Keeps the current checkbox value and replaces only the first field.
                    GasStationIntroPageContract.State(isShown, it.isPolicyCheckboxChecked)
                }
            }
        }
        viewModelScope.launch {
            getLogItemsUseCase.invoke(key = "fuel_station").onSuccess {
                logItems = it.logItems
            }
        }
    }

    override fun event(event: GasStationIntroPageContract.Event) {
        when (event) {
            is GasStationIntroPageContract.Event.OnEnterButtonClicked -> {
                viewModelScope.launch {
                    // Null values become empty strings, and a duplicate key keeps its last value.
                    // If the items are not loaded yet, e.g. on an early tap, the payload is only
                    // city mapped to an empty string.
                    val log =
                        logItems?.associate {
                            it.key to (it.value ?: "")
                        } ?: mapOf("city" to "")
                    eventLogRepository.openGasStation(log)
                    // If storing fails, no navigation is sent, though the open event was already
                    // logged.
                    storeIntroPageStatusUseCase.invoke(true).onSuccess {
                        channel.send(GasStationIntroPageContract.Effect.NavigateToGasStation)
                    }
                }
            }

            is GasStationIntroPageContract.Event.OnNavigateToGasStation -> {
                viewModelScope.launch {
                    channel.send(GasStationIntroPageContract.Effect.NavigateToGasStation)
                }
            }

            is GasStationIntroPageContract.Event.OnBackPressed -> {
                viewModelScope.launch {
                    channel.send(GasStationIntroPageContract.Effect.ClosePage)
                }
            }
        }
    }
}

/*
 * Decides on startup whether to skip the intro page: it combines the selected-city flow with the
 * intro-shown flow and either sends a navigation effect or clears loading in the state. A second
 * coroutine loads "fuel_station" log items into a field that the enter-button handler later reads.
 * UI input arrives through event(). Back sends a close effect, and enter logs an event and stores
 * the intro status as shown.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.intropage

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.model.log.LogItem
import ir.dorbenor.core.domain.onSuccess
import ir.dorbenor.core.domain.usecase.GetLogItemsUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.CheckIsIntroPageShownUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.StoreIntroPageStatusUseCase
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract.Effect
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract.Event
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract.State
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GasStationIntroPageViewModel @Inject constructor(
    private val checkIsIntroPageShownUseCase: CheckIsIntroPageShownUseCase,
    private val storeIntroPageStatusUseCase: StoreIntroPageStatusUseCase,
    private val getSelectedGasStationCityUseCase: GetSelectedGasStationCityUseCase,
    private val getLogItemsUseCase: GetLogItemsUseCase,
    private val eventLogRepository: EventLogRepository,
) : ViewModel(), UnidirectionalViewModel {

    /**
     * Stays State.EMPTY until the combine finds that the intro was not shown.
     */
    private val _mutableState = MutableStateFlow(State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * An unlimited capacity lets send never suspend, and receiveAsFlow hands each effect to only
     * one collector.
     */
    private val effectChannel = Channel<Effect>(capacity = Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            val stationCity = getSelectedGasStationCityUseCase.invoke()
            val isIntroPageShown = checkIsIntroPageShownUseCase.invoke()
            // Combine first emits once both flows have emitted, then again on every change to
            // either one. A navigation effect can therefore be sent more than once. The bare
            // collect() keeps this running for the lifetime of viewModelScope.
            combine(stationCity, isIntroPageShown) { cityName, isShown ->
                if (isShown) {
                    // A null city means none has been chosen, so navigation goes to city selection
                    // without closing it after submit.
                    if (cityName != null) {
                        effectChannel.send(
                            Effect.NavigateToDestinationInclusive(
                                "GasStationScreen",
                            ),
                        )
                    } else {
                        effectChannel.send(
                            Effect.NavigateToDestinationInclusive(
                                "GasStationCitySelectionScreen?closeAfterSubmit=${false}",
                            ),
                        )
                    }
                } else {
                    // State changes only on this branch. When the intro was already shown,
                    // isLoading is left as it is while navigation happens.
                    _mutableState.update {
                        it.copy(
                            isLoading = false,
                            hasSelectedCity = cityName != null,
                        )
                    }
                }
            }.collect()
        }
        // Runs in its own coroutine because the combine collection above never completes and would
        // block this call.
        viewModelScope.launch {
            getGasStationIntroLogItems()
        }
    }

    /**
     * Stays null until the use case succeeds, and remains null if it fails.
     */
    private var logItems: List<LogItem>? = null

    private suspend fun getGasStationIntroLogItems() {
        getLogItemsUseCase("fuel_station").onSuccess { value ->
            logItems = value.logItems
        }
    }

    override fun event(obj: Any?) {
        // Any argument that is not an Event, including null, makes this cast throw.
        val event = obj as Event
        viewModelScope.launch {
            when (event) {
                Event.OnBackPressed -> {
                    effectChannel.send(
                        Effect.ClosePage,
                    )
                }

                Event.OnEnterButtonClicked -> {
                    onEnterButtonClicked()
                }
            }
        }
    }

    private suspend fun onEnterButtonClicked() {
        //log
        val params = logItems?.associate { it.key to it.value.orEmpty() } ?: mapOf("city" to "")
        eventLogRepository.openGasStation(params)

        // persist intro page status
        storeIntroPageStatusUseCase(true)
    }
}

/*
 * Drives the gas station city picker: on creation it combines the stored selection with the city
 * list into a single published state, then handles back, select and confirm events. Screen data
 * lives in a StateFlow, while one-shot navigation effects pass through an unbounded channel
 * exposed as a flow. Confirming stores the chosen city, emits a confirmation effect and logs the
 * choice.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetGasStationCitiesUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.StoreSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GasStationCitySelectionViewModel @Inject constructor(
  private val getGasStationCitiesUseCase: GetGasStationCitiesUseCase,
  private val getSelectedGasStationCityUseCase: GetSelectedGasStationCityUseCase,
  private val storeSelectedGasStationCityUseCase: StoreSelectedGasStationCityUseCase,
  
  private val eventLogRepository: EventLogRepository,
): ViewModel(),
  UnidirectionalViewModel
{
  // Holds EMPTY until the first successful cities result arrives.
  private val _mutableState: MutableStateFlow<GasStationCitySelectionContract.State> = MutableStateFlow(
    value = GasStationCitySelectionContract.State.EMPTY
  )
  val state: StateFlow<GasStationCitySelectionContract.State> = _mutableState.asStateFlow()
  
  // Unlimited capacity means send never suspends, and each effect is received by one collector
  // only once.
  private val _effectChannel = Channel<GasStationCitySelectionContract.Effect>(
    capacity = Channel.UNLIMITED
  )
  val effect: Flow<GasStationCitySelectionContract.Effect> = _effectChannel.receiveAsFlow()
  
  init {
    viewModelScope.launch {
      val selectedCityFlow: Flow<GasStationCityUiModel?> = getSelectedGasStationCityUseCase()
      val citiesFlow: Flow<Result<ImmutableList<GasStationCityUiModel>>> = getGasStationCitiesUseCase()
      // The collection lasts for the ViewModel's lifetime, so any later emission from either flow
      // recomputes the state; nothing is published until both flows have emitted at least once.
      combine(selectedCityFlow, citiesFlow, ::transformSelectedCityAndCitiesResult).collect()
    }
  }
  
  private fun transformSelectedCityAndCitiesResult(
    selectedCity: GasStationCityUiModel?,
    citiesResult: Result<ImmutableList<GasStationCityUiModel>>
  ) {
    // A failed result keeps the previous state, such as an earlier city list, rather than clearing
    // it.
    if (citiesResult.isFailure) return
    
    val cities = citiesResult.getOrThrow()
    
    // Without a stored selection, fall back to the first city.
    _mutableState.update {
      GasStationCitySelectionContract.State(
        cities = cities,
        selectedCity = selectedCity ?: cities.firstOrNull()
      )
    }
  }
  
  // Set before the null check and the store call, so a confirm with no selection or with a failing
  // store still starts a new 1.5 second window.
  private var lastInvokeConfirmTime = 0L
  
  override fun event(obj: Any?) {
        // obj must be a contract Event; any other value makes the cast throw before a coroutine is
        // launched.
        val event = obj as GasStationCitySelectionContract.Event
    viewModelScope.launch {
      when(event) {
        GasStationCitySelectionContract.Event.OnBackPressed -> {
          _effectChannel.send(GasStationCitySelectionContract.Effect.NavigateUp)
        }
        GasStationCitySelectionContract.Event.OnConfirmPressed -> {
          onConfirmSelectedCity()
        }
        is GasStationCitySelectionContract.Event.OnSelectCity -> {
          // Selection changes state only; nothing is stored until confirm.
          _mutableState.update { it.copy(selectedCity = event.selectedCity) }
        }
      }
    }
  }
  
  private suspend fun onConfirmSelectedCity() {
    // Ignore repeated confirms within 1.5 seconds.
    if (System.currentTimeMillis() - lastInvokeConfirmTime < 1500) return
    // Example: a confirm at 10000 ms passes, one at 11000 ms is ignored because 1000 is under
    // 1500, and one at 11600 ms passes.
    lastInvokeConfirmTime = System.currentTimeMillis()
    val selectedCity = _mutableState.value.selectedCity ?: return
    val result = storeSelectedGasStationCityUseCase(selectedCity)
    // When storing fails, no effect is sent and nothing is logged.
    if (result.isFailure) return
    _effectChannel.send(GasStationCitySelectionContract.Effect.CitySelectionConfirmed)
    
    eventLogRepository.logSelectGasStationCityConfirm(selectedCity.name)
  }
}

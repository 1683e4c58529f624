/*
 * Drives the car-section screen. On creation it reads the "carId" entry from the saved state and,
 * only when that parses as an Int, launches a fetch through the use case. Loading is set true
 * before the call and false after either outcome. A successful car is copied into the state flow,
 * which the UI collects read-only.
 */
package ir.dorbenor.carInfoSection.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.carInfoSection.domain.usecase.FetchCarSectionIntoUseCase
import ir.dorbenor.core.compose.UnidirectionalViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CarSectionViewModel(
    private val fetchCarSectionIntoUseCase: FetchCarSectionIntoUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), UnidirectionalViewModel {

    /**
     * Starts as State.Empty, and every change goes through update so that concurrent copies do not
     * overwrite each other.
     */
    private val _mutableState = MutableStateFlow(CarSectionContract.State.Empty)
    val channelEffect: Channel<Any> = Channel<Any>(Channel.UNLIMITED)

    init {
        // A missing or non-numeric id such as "12a" yields null, so no fetch runs and the state
        // stays Empty.
        savedStateHandle.get<String>("carId")?.toIntOrNull()?.let { id ->
            fetchCarInfo(id)
        }
    }

    private fun fetchCarInfo(carId: Int) {
        viewModelScope.launch {
            updateLoading(true)
            fetchCarSectionIntoUseCase(carId).onSuccess { car ->
                _mutableState.update { it.copy(car = car) }
                updateLoading(false)
            }.onFailure {
                updateLoading(false)
            }
        }
    }

    private fun updateLoading(loading: Boolean) {
        _mutableState.update { it.copy(loading = loading) }
    }

    override fun event(event: Any) {
        when (event) {
            is CarSectionContract.Event -> {}
        }
    }

    // A fresh read-only view of the state on every access.
    val state: StateFlow<CarSectionContract.State>
        get() = _mutableState.asStateFlow()

}

package ir.dorbenor.assist.presentation.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.assist.domain.usecase.GetCarAssistUseCase
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CarAssistViewModel(
    private val carAssistUseCase: GetCarAssistUseCase,
    private val eventLogRepository: EventLogRepository,
    private val carRepository: CarRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(),
    UnidirectionalViewModel {
    internal val _mutableState = MutableStateFlow(CarAssistContract.State.EMPTY)
    val state: StateFlow<CarAssistContract.State> = _mutableState.asStateFlow()
    private val _channel = Channel<Any>(capacity = Channel.UNLIMITED)
    val effect: Flow<Any> = _channel.receiveAsFlow()
    /**
     * Set by subscribe from the first car. updateKilometerClicked reads it and throws if no car
     * has arrived yet.
     */
    private lateinit var _car: Car
    internal var _lock = false

    /** The car in Home's car box, which the strip and the mileage dialog follow; null: the selected car. */
    private val carId = MutableStateFlow<Int?>(null)

    /** Follows the box's car: the new car's cards replace the shown ones once they load. */
    fun showCar(carId: Int) {
        if (this.carId.value == carId) return
        _mutableState.update { it.copy(isLoading = true) }
        this.carId.value = carId
    }

    override fun event(event: Any?) {
        when (event as CarAssistContract.Event) {
            CarAssistContract.Event.UpdateMileage -> {
                viewModelScope.launch {
                    _mutableState.update {
                        it.copy(
                            showMileageDialog = true,
                        )
                    }
                }
            }
        }
    }

    private fun logUpdateKMToAnalytics(newValue: String) {
        viewModelScope.launch {
            (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices {
                it.updateKM(newValue)
            }
        }
    }

    /**
     * The box's car (or, before showCar, the selected car) is read on ioDispatcher. No car yet is
     * dropped, and the null starting value of stateIn is skipped by filterNotNull. collectLatest
     * cancels a running use-case call when a newer car arrives.
     */
    fun subscribe() {
        viewModelScope.launch {
            (carRepository as CarRepositoryImpl)
                .carsInfoFlow
                .combine(carId) { cars, id ->
                    if (id == null) cars.first else (cars.second as? DataResult.Success)?.value?.find { it.id == id }
                }
                .filterNotNull()
                .transformLatest { car ->
                    // Only this car drives this screen.
                    _car = car
                    emit(car)
                }.flowOn(ioDispatcher)
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    null,
                ).filterNotNull()
                .collectLatest { car ->
                    carAssistUseCase.invoke(car.id).collect { result ->
                        // A failed request keeps the items already shown.
                        val response = result.getOrDefault(_mutableState.value.carAssistResponse)
                        _mutableState.update { viewState ->
                            if (viewState.isLoading || !_lock) {
                                // While loading, the response is always applied. After that it is
                                // applied only while _lock is false.
                                viewState.copy(
                                    isLoading = false,
                                    carAssistResponse = response,
                                )
                            } else {
                                viewState
                            }
                        }
                    }
                }
        }
    }

    fun updateKilometerClicked(kilometer: String) {
        // The value is logged before the update runs, so it is logged even if the update fails.
        logUpdateKMToAnalytics(kilometer)
        // A non-numeric or out-of-range kilometer string is not stored.
        val km = kilometer.toIntOrNull() ?: return
        // The car's cards reload with the new kilometer once the car is stored.
        _mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            carRepository.updateCar(_car.id, _car.copy(kilometer = km), null, null)
        }
    }
}

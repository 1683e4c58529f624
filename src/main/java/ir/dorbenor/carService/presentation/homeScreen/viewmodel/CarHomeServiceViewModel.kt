package ir.dorbenor.carService.presentation.homeScreen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.homeScreen.util.CarHomeServiceUiState
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CarHomeServiceViewModel @Inject constructor(
    carPriceUseCase: CarPriceUseCase,
    dateFormatterUseCase: DateFormatterUseCase?,
    appRepository: AppRepository,
    private val carRepository: CarRepository,
    calendarRepository: CalendarRepositoryImpl?,
    carServiceRepository: CarServiceRepository,
    fuelRepository: FuelRepository,
    serializer: DataResultMapper?,
    ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Every section starts empty or null until data arrives; only carsInfo, the sheet flag and
     * debtsShortcutList are filled by this class.
     */
    private val _uiState = MutableStateFlow(
        CarHomeServiceUiState(
            Pair(null, null),
            UiState.Empty,
            false,
            emptyMap<Any, Any>(),
            null,
            UiState.Empty,
            UiState.Empty
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Collection starts at construction and runs until viewModelScope is cancelled.
        collectDebtShortcutList()
        viewModelScope.launch {
            carRepository.carsInfoFlow.collect { _uiState.value = rebuild(carsInfo = it) }
        }
    }

    fun setCarSelectionSheetVisibility(visible: Boolean) {
        _uiState.value = rebuild(isCarSelectionSheetVisible = visible)
    }

    fun storeCurrentCarId(carId: Int) = viewModelScope.launch {
        carRepository.storeCurrentCarId(carId)
    }

    /** The Java state has no copy(): this rebuilds it with the given fields changed. */
    private fun rebuild(
        carsInfo: Pair<Car?, DataResult<List<Car>>?> = _uiState.value.carsInfo,
        isCarSelectionSheetVisible: Boolean = _uiState.value.isCarSelectionSheetVisible,
        debtsShortcutList: List<CarDebt>? = _uiState.value.debtsShortcutList,
    ) = _uiState.value.run {
        CarHomeServiceUiState(carsInfo, headerImageUrlAndTheme, isCarSelectionSheetVisible, debtsMap, debtsShortcutList, fuelChartInfo, carServiceList)
    }

    private fun collectDebtShortcutList() {
        viewModelScope.launch {
            // The null initial value is dropped by filterNotNull, so state changes only after the
            // repository emits. This collector stays subscribed, so the 5000 ms timeout applies
            // only once the scope ends. collectLatest cancels an unfinished update when a newer
            // value arrives.
            carRepository.debtsShortcutFlow.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            ).filterNotNull().collectLatest { shortcuts ->
                _uiState.emit(
                    rebuild(
                        debtsShortcutList = shortcuts
                    )
                )
            }
        }
    }

}

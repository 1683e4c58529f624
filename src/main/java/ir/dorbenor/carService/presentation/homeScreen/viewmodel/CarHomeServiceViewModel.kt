package ir.dorbenor.carService.presentation.homeScreen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.sentry.NoOpSerializer

import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.homeScreen.util.CarHomeServiceUiState
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CarHomeServiceViewModel(
    carPriceUseCase: CarPriceUseCase,
    dateFormatterUseCase: DateFormatterUseCase?,
    appRepository: AppRepository,
    private val carRepository: CarRepository,
    calendarRepository: CalendarRepositoryImpl?,
    carServiceRepository: CarServiceRepository,
    fuelRepository: FuelRepository,
    serializer: NoOpSerializer?,
    ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Every section starts empty or null until data arrives; only debtsShortcutsResponse is filled
     * by this class.
     */
    private val _uiState = MutableStateFlow(
        CarHomeServiceUiState(
            carsInfo = Pair(null, null),
            headerImageUrlAndTheme = UiState.Empty,
            isCarSelectionSheetVisible = false,
            debtsMap = emptyMap(),
            debtsShortcutsResponse = null,
            fuelChartInfo = UiState.Empty,
            carServiceList = UiState.Empty
        )
    )

    init {
        // Collection starts at construction and runs until viewModelScope is cancelled.
        collectDebtShortcutList()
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
                    _uiState.value.copy(
                        debtsShortcutsResponse = shortcuts
                    )
                )
            }
        }
    }

}

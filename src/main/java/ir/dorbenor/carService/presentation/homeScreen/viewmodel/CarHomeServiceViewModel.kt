/*
 * Keeps the car-service home screen state in one StateFlow and fills it from the car, service,
 * fuel and debt repositories. Every write goes through rebuild, which builds a new state from the
 * current one with only the named fields replaced, so each writer reads the state at the moment it
 * writes. The car list and the debt shortcut list are collected from creation on. The service,
 * fuel and debt cards load only when fetchCarCards is called, using the selected car that the car
 * flow put in the state.
 */
package ir.dorbenor.carService.presentation.homeScreen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.domain.entities.shortcuts.CarHomeDebtResponse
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
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutDetailUiModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutStyleUiModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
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
    internal val dateFormatterUseCase: DateFormatterUseCase,
    appRepository: AppRepository,
    private val carRepository: CarRepository,
    internal val calendarRepository: CalendarRepositoryImpl,
    private val carServiceRepository: CarServiceRepository,
    private val fuelRepository: FuelRepository,
    serializer: DataResultMapper?,
    ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Every section starts empty or null until data arrives; the header image is not filled by
     * this class.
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
        collectDebtShortcutList()
        viewModelScope.launch {
            // Each emission replaces carsInfo whole; a newly selected car does not reload the
            // cards here.
            carRepository.carsInfoFlow.collect { _uiState.value = rebuild(carsInfo = it) }
        }
    }

    private var carCardsJob: Job? = null

    /**
     * Fills the cards of the selected car: its services (first page) and fill-ups, and one shortcut
     * per debt type of the car (a type whose shortcut fails is left out of debtsMap). The screen
     * asks when it shows and when another car is picked; a newer ask cancels an older one.
     */
    fun fetchCarCards() {
        // With no selected car this returns before cancelling, so an earlier job and its cards are
        // left as they are.
        val car = _uiState.value.carsInfo.first ?: return
        // Cancelling the parent also cancels its child launches, so results for a previously
        // picked car cannot land after the new car's.
        carCardsJob?.cancel()
        carCardsJob = viewModelScope.launch {
            // Old shortcuts are cleared at once, while services and fill-ups keep their old values
            // until the new ones arrive.
            _uiState.value = rebuild(debtsMap = emptyMap<String, HomeDebtShortcutUiModel>())
            launch { _uiState.value = rebuild(carServiceList = carServiceRepository.fetchServices(car.license, 1).asUiState()) }
            launch { _uiState.value = rebuild(fuelChartInfo = fuelRepository.getFuels(car.license).asUiState()) }
            // A null debt list counts as empty; each debt gets its own child coroutine, so
            // shortcuts arrive in any order.
            car.debts.orEmpty().forEach { debt ->
                launch {
                    // debtsMap is read again on each success, so concurrent children add to it; a
                    // later success for the same type, or a duplicate type, replaces that entry,
                    // and non-success results are ignored.
                    carServiceRepository.fetchDebtShortcut(car.license, debt.type).collect { result ->
                        if (result is DataResult.Success) _uiState.value =
                            rebuild(debtsMap = _uiState.value.debtsMap + (debt.type to result.value.asShortcut(car.license)))
                    }
                }
            }
        }
    }

    /**
     * Wraps a repository result: Success keeps its value, Error keeps its errorBody.
     */
    private fun DataResult<*>.asUiState() = when (this) {
        is DataResult.Success -> UiState.Success(value)
        is DataResult.Error -> UiState.Error(errorBody)
    }

    /** The debts shortcut's own model, which its CarHomeDebtItem draws. */
    private fun CarHomeDebtResponse.asShortcut(license: String) = HomeDebtShortcutUiModel(
        license, type, title, logo,
        mainDetail?.let { HomeDebtShortcutDetailUiModel(it.text, it.style?.let { s -> HomeDebtShortcutStyleUiModel(s.color) }) },
        extraDetail?.let { HomeDebtShortcutDetailUiModel(it.text, it.style?.let { s -> HomeDebtShortcutStyleUiModel(s.color) }) },
        null,
    )

    fun setCarSelectionSheetVisibility(visible: Boolean) {
        _uiState.value = rebuild(isCarSelectionSheetVisible = visible)
    }

    /**
     * Only persists the id and returns the Job; carsInfo changes only through carsInfoFlow, so the
     * state shows a new selection only if that flow emits it.
     */
    fun storeCurrentCarId(carId: Int) = viewModelScope.launch {
        carRepository.storeCurrentCarId(carId)
    }

    /** The Java state has no copy(): this rebuilds it with the given fields changed. */
    private fun rebuild(
        carsInfo: Pair<Car?, DataResult<List<Car>>?> = _uiState.value.carsInfo,
        isCarSelectionSheetVisible: Boolean = _uiState.value.isCarSelectionSheetVisible,
        debtsShortcutList: List<CarDebt>? = _uiState.value.debtsShortcutList,
        debtsMap: Map<*, *> = _uiState.value.debtsMap,
        fuelChartInfo: UiState<*> = _uiState.value.fuelChartInfo,
        carServiceList: UiState<*> = _uiState.value.carServiceList,
    ) = _uiState.value.run {
        // Arguments are positional and follow the state's constructor order; swapping the two
        // UiState fields would still compile, and headerImageUrlAndTheme is always carried over
        // unchanged.
        CarHomeServiceUiState(carsInfo, headerImageUrlAndTheme, isCarSelectionSheetVisible, debtsMap, debtsShortcutList, fuelChartInfo, carServiceList)
    }

    private fun collectDebtShortcutList() {
        viewModelScope.launch {
            // The null initial value is filtered out, so debtsShortcutList stays null until the
            // repository flow emits; WhileSubscribed keeps the upstream running only while this
            // collector is subscribed.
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

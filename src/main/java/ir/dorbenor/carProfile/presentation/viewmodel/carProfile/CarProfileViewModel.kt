/*
 * Keeps the car profile screen's state and turns UI events into state changes, profile and fuel
 * chart loads, and analytics logs. Callers pass events to event(), which casts them to the
 * contract's Event type and changes one MutableStateFlow that the UI reads through state. The car
 * id comes from the saved-state "carId" string, and without a parseable id no profile or chart
 * request is made. Fuel menu presses and the super checkbox each cancel the running chart job
 * before starting another, so only the newest chart request keeps writing results.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileUseCase
import ir.dorbenor.carProfile.domain.usecase.FetchFuelConsumptionChartInfo
import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelChartUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.framework.logging.domain.EventLogRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt supplies the use cases, the event log repository and the SavedStateHandle that holds the
 * navigation arguments.
 */
@HiltViewModel
class CarProfileViewModel @Inject constructor(
    private val fetchCarProfileUseCase: FetchCarProfileUseCase,
    private val fetchFuelConsumptionChartInfo: FetchFuelConsumptionChartInfo,
    private val eventLogRepository: EventLogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), UnidirectionalViewModel {

    /**
     * Starts as EMPTY, and every change goes through update, so writes from parallel coroutines
     * are applied atomically rather than lost.
     */
    private val _mutableState: MutableStateFlow<CarProfileContract.State> =
        MutableStateFlow(CarProfileContract.State.EMPTY)
    val state: StateFlow<CarProfileContract.State>
        get() = _mutableState.asStateFlow()

    /**
     * UNLIMITED capacity means a send never suspends, and effects wait in the buffer until a
     * collector reads them.
     */
    val effectChannel = Channel<CarProfileContract.Effect>(Channel.UNLIMITED)

    /**
     * "12" becomes 12, while a missing or non-numeric value gives null, which turns
     * FetchInitialData and every chart fetch into no-ops.
     */
    val carId: Int? = savedStateHandle.get<String?>("carId")?.toIntOrNull()

    /**
     * Holds the chart load now running so the next menu or checkbox event can cancel it.
     */
    private var fuelChartJob: Job? = null


    override fun event(obj: Any?) {
        // The unchecked cast throws for null or for any object that is not a
        // CarProfileContract.Event.
        val event = obj as CarProfileContract.Event
        when (event) {

            is CarProfileContract.Event.OnFuelMenuItemPressed -> {
                // Marks the pressed item before fetching, so the menu highlight changes at once
                // instead of waiting for chart data.
                _mutableState.update {
                    it.copy(
                        fuel = it.fuel
                            .copy(
                                menuSelectedItem = event.item,
                                menuItems = prepareFuelMenuItems(
                                    items = state.value.fuel.menuItems,
                                    selectedMenuItem = event.item
                                )
                            )
                    )
                }

                // Cancelling first stops a slower, older request from overwriting the chart of the
                // newer selection.
                fuelChartJob?.cancel()
                fuelChartJob = viewModelScope.launch {
                    fetchFuelChartInfo(
                        fuelMenuItemUiModel = event.item
                    )
                }
            }

            CarProfileContract.Event.ToggleSuperCheckBox -> {
                _mutableState.update {
                    it.copy(
                        fuel = it.fuel
                            .copy(
                                isSuperSelected = !it.fuel.isSuperSelected
                            )
                    )
                }
                // The toggle is applied before launch, so the fetch reads the new isSuperSelected
                // value, and passing null makes it fall back to the stored menu selection.
                fuelChartJob?.cancel()
                fuelChartJob = viewModelScope.launch {
                    fetchFuelChartInfo(
                        fuelMenuItemUiModel = null
                    )
                }
            }

            is CarProfileContract.Event.FetchInitialData -> {
                // With no car id, state stays as it was and no loading flag is set.
                if (carId != null) {
                    viewModelScope.launch {
                        _mutableState.update {
                            it.copy(loading = event.withLoading)
                        }
                        // Clearing the error before the request hides a previous failure while a
                        // retry runs.
                        _mutableState.update {
                            it.copy(error = false)
                        }
                        fetchCarProfileUseCase.invoke(
                            carId = carId
                        ).onSuccess { carProfileUiModelResult: CarProfileUiModel ->
                            _mutableState.update {
                                // Success fills the whole profile, marks the UI ready, and seeds
                                // the fuel section from the profile's own menu and chart, so the
                                // first chart needs no separate fetch.
                                it.copy(
                                    loading = false,
                                    error = false,
                                    isUiReady = true,
                                    carProfile = carProfileUiModelResult,
                                    fuel = it.fuel
                                        .copy(
                                            menuSelectedItem = carProfileUiModelResult
                                                .fuelConsumption
                                                .menu
                                                .selectedMenuItem,
                                            chartItems = carProfileUiModelResult
                                                .fuelConsumption
                                                .chartLayout
                                                .chartItems,
                                            menuItems = prepareFuelMenuItems(
                                                items = carProfileUiModelResult
                                                    .fuelConsumption
                                                    .menu
                                                    .items,
                                                selectedMenuItem = carProfileUiModelResult
                                                    .fuelConsumption
                                                    .menu
                                                    .selectedMenuItem
                                            )
                                        )
                                )
                            }
                        }.onFailure {
                            // Failure sets the error flag and ends loading, but leaves any earlier
                            // carProfile and isUiReady as they were.
                            _mutableState.update {
                                it.copy(error = true)
                            }
                            _mutableState.update {
                                it.copy(loading = false)
                            }
                        }
                    }
                }
            }

            is CarProfileContract.Event.LogTechnicalStatusEvent -> {
                // Maps the status item's type to a log name and slug, and any unlisted type falls
                // back to a generic pair.
                val (logId, slug) = when (event.item.type) {
                    "OIL" -> "carprofile_oil" to "dhccl"
                    "TIRE" -> "carprofile_wheel" to "lurem"
                    "BATTERY" -> "carprofile_Battery" to "nqwch"
                    "TIMING_BELT" -> "carprofile_Alternator_time" to "qirjm"
                    "DYNAMO_BELT" -> "carprofile_Alternator_belt" to "wlauz"

                    else -> "OTHER_TECHNICAL_STATUS_EVENT" to "SLUG"
                }
                // Only logs the view, with no state change.
                eventLogRepository.logViewItem(name = logId, slug = slug)
            }

            is CarProfileContract.Event.OnToggleTechnicalStatusDialog -> {
                _mutableState.update {
                    it.copy(dialogVisibility = event.visible)
                }
            }
        }
    }


    /**
     * Runs inside the launched job, so cancelling fuelChartJob also stops collection, and
     * collectLatest drops the handling of an older emission when a newer one arrives.
     */
    private suspend fun fetchFuelChartInfo(fuelMenuItemUiModel: FuelMenuItemUiModel?) {
        if (carId != null) {
            // Loading is set before the request, and each success or failure result clears it
            // again.
            setFuelChartLoading(true)
            // The id is the pressed item's id when one is given, otherwise the selection already
            // in state, as with the checkbox toggle.
            fetchFuelConsumptionChartInfo
                .invoke(
                    carId = carId,
                    isSuperSelected = state.value.fuel.isSuperSelected,
                    menuSelectedItemId = fuelMenuItemUiModel?.id
                        ?: state.value.fuel.menuSelectedItem.id
                )
                .collectLatest { dataResult ->
                    dataResult.onSuccess { models ->
                        _mutableState.update {
                            // Writes the new chart items both into the profile's chart layout,
                            // keeping its maxChartValue and maxLiter, and into fuel.chartItems, so
                            // the two copies agree.
                            it.copy(
                                carProfile = CarProfileUiModel(
                                    it.carProfile.carInfo, it.carProfile.technicalStatus, it.carProfile.carPrice,
                                    it.carProfile.maintenanceHistory,
                                    it.carProfile.fuelConsumption
                                        .copy(
                                            chartLayout = it.carProfile.fuelConsumption
                                                .chartLayout.let { chart -> FuelChartUiModel(chart.maxChartValue, chart.maxLiter, models.toImmutableList()) }
                                        )
                                ),
                                fuel = it.fuel.copy(
                                    chartItems = models.toImmutableList()
                                )
                            )
                        }
                        setFuelChartLoading(false)
                    }
                    dataResult.onFailure {
                        setFuelChartLoading(false)
                    }
                }
        }
    }

    /**
     * Changes only fuel.loading and leaves the rest of the state untouched.
     */
    private fun setFuelChartLoading(isLoading: Boolean) {
        _mutableState.update {
            it.copy(fuel = it.fuel.copy(loading = isLoading))
        }
    }

    companion object {
        /**
         * Rebuilds each item with its selected flag true only where its id matches, so ids 1, 2, 3
         * with 2 selected give false, true, false, and duplicate matching ids would all be marked.
         */
        private fun prepareFuelMenuItems(
            items: ImmutableList<FuelMenuItemUiModel>,
            selectedMenuItem: FuelMenuItemUiModel
        ): ImmutableList<FuelMenuItemUiModel> {
            return items
                .map {
                    FuelMenuItemUiModel(it.id, it.value, it.id == selectedMenuItem.id)
                }
                .toImmutableList()
        }
    }
}

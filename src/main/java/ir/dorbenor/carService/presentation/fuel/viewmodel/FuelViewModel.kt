/*
 * Drives a screen for adding, editing and deleting fuel fill-ups for the current car, together
 * with the list of fuel prices to pick from. The UI reads one state flow holding the car, the
 * price models and the form data, and it reads a separate flow of one-shot navigation effects.
 * Every UI action enters through event(), which launches its own coroutine on viewModelScope. Form
 * edits update state in place, while add, update and delete call a use case: on success they send
 * NavigateUp and then show a success alert, and on failure they show an API error alert. The
 * current car is loaded once in init and is kept fresh by collecting its flow.
 */
package ir.dorbenor.carService.presentation.fuel.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.data.fuel.model.FuelDto
import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams
import ir.dorbenor.carService.domain.fuel.usecase.AddFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.DeleteFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelDataUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelPricesUseCase
import ir.dorbenor.carService.domain.fuel.usecase.UpdateFuelUseCase
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.fuel.model.FuelDataUiModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.core.util.resource.ResourceProvider
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.mycarapp.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency; ioDispatcher is used only to move the car flow's upstream work
 * off the main thread.
 */
@HiltViewModel
class FuelViewModel @Inject constructor(
    private val getCarUseCase: GetCarUseCase,
    private val fetchFuelPricesUseCase: FetchFuelPricesUseCase,
    private val fetchFuelDataUseCase: FetchFuelDataUseCase,
    private val addFuelUseCase: AddFuelUseCase,
    private val updateFuelUseCase: UpdateFuelUseCase,
    private val deleteFuelUseCase: DeleteFuelUseCase,
    private val alertUseCase: ShowAlertUseCase,
    private val calendarUseCase: CalendarUseCase,
    private val dateFormatterUseCase: DateFormatterUseCase,
    private val resourceProvider: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(),
    UnidirectionalViewModel {

    /**
     * All writes go through update, which retries its lambda on a conflicting write, so handlers
     * running in separate coroutines do not overwrite each other's changes.
     */
    private val _mutableState = MutableStateFlow(FuelContract.State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * With unlimited capacity, send never suspends, so an effect sent while no collector is
     * attached stays buffered. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<FuelContract.Effect>(capacity = Int.MAX_VALUE)
    val effect = effectChannel.receiveAsFlow()

    init {
        // This collection lives as long as viewModelScope. A null car is skipped, so the last
        // non-null car stays in state.
        viewModelScope.launch {
            getCarUseCase(null).flowOn(ioDispatcher).collect { car ->
                car?.let { currentCar ->
                    _mutableState.update { it.copy(currentCar = currentCar) }
                }
            }
        }
    }

    private suspend fun addFuel() {
        // Expects a date to have been selected; without one an error alert is shown and nothing is added.
        val selectedTime = _mutableState.value.fuelData.selectedDate?.formattedGregorianDate?.time
            ?: run {
                chooseDateErrorAlert()
                return
            }
        // carId is whatever car init last stored, or the EMPTY state's car if none has arrived
        // yet. Liter and kilometer are passed as the raw form values.
        addFuelUseCase(
            carId = _mutableState.value.currentCar.id,
            selectedDate = dateFormatterUseCase(selectedTime),
            selectedPrice = _mutableState.value.fuelData.selectedPrice,
            fuelLiter = _mutableState.value.fuelData.liter,
            kilometer = _mutableState.value.fuelData.kilometer,
        ).onSuccess {
            // NavigateUp is queued before the alert is raised; because the channel is unlimited,
            // the send returns at once.
            effectChannel.send(FuelContract.Effect.NavigateUp)
            showSuccessAlert(R.string.fuel_successful_add_fuel_message)
        }
            .onFailure {
                handleApiFailureResponse(it)
            }
    }

    private suspend fun deleteFuel(fuelId: String) {
        // Deleting needs only the id and reads nothing from the form state.
        deleteFuelUseCase(
            fuelId = fuelId,
        ).onSuccess {
            effectChannel.send(FuelContract.Effect.NavigateUp)
            showSuccessAlert(R.string.fuel_successful_delete_fuel_message)
        }.onFailure {
            handleApiFailureResponse(it)
        }
    }

    private suspend fun fetchDefaultData() {
        // Each emission replaces the whole price list, so selection flags are exactly what the use
        // case supplies. The coroutine launched by event() stays suspended here until the flow
        // completes.
        fetchFuelPricesUseCase()
            .collect { prices ->
                _mutableState.update { state ->
                    state.copy(
                        fuelPriceModels = prices.toImmutableList(),
                    )
                }
            }
    }

    private suspend fun fetchFuelData(fuelId: String) {
        // Both flows are only built here; neither runs until combine is collected below.
        val fuelData = fetchFuelPricesUseCase()
        val requestData = fetchFuelDataUseCase(FetchFuelDataParams(fuelId))
        // combine emits only after both flows have emitted at least once, so prices are written
        // only once the fuel data request has produced a value. The loaded fill-up fills the form
        // and marks its price; a failed request leaves the form as it was.
        combine(fuelData, requestData) { prices, result ->
            val fuel = (result as Result<*>).getOrNull() as FuelDto?
            _mutableState.update { state ->
                state.copy(
                    fuelPriceModels = prices.map { it.copy(isSelected = it.price == fuel?.fuelLiterPrice) }.toImmutableList(),
                    fuelData = fuel?.let {
                        // As an example, fuelLiter 40 becomes liter "40" and a null mileage
                        // becomes a null kilometer. submittedAt is parsed to a Date, and its
                        // millis are converted into a calendar day for the date picker.
                        FuelDataUiModel(
                            selectedDate = it.submittedAt?.let { date -> calendarUseCase.convertGregorianToCalendarDay(dateFormatterUseCase.parseToDate(date).time) },
                            liter = it.fuelLiter.toString(),
                            selectedPrice = it.fuelLiterPrice,
                            kilometer = it.mileage?.toString(),
                        )
                    } ?: state.fuelData,
                )
            }
        }.collect()
    }

    /**
     * The same flow as addFuel, including the date guard, but the request is keyed by fuelId
     * rather than the car id.
     */
    private suspend fun updateFuel(fuelId: String) {
        val selectedTime = _mutableState.value.fuelData.selectedDate?.formattedGregorianDate?.time
            ?: run {
                chooseDateErrorAlert()
                return
            }
        updateFuelUseCase(
            fuelId = fuelId,
            selectedDate = dateFormatterUseCase(selectedTime),
            selectedPrice = _mutableState.value.fuelData.selectedPrice,
            fuelLiter = _mutableState.value.fuelData.liter,
            kilometer = _mutableState.value.fuelData.kilometer,
        ).onSuccess {
            effectChannel.send(FuelContract.Effect.NavigateUp)
            showSuccessAlert(R.string.fuel_successful_edit_fuel_message)
        }
            .onFailure {
                handleApiFailureResponse(it)
            }
    }

    /**
     * Every event gets its own coroutine, so a long-running fetch collection does not block later
     * events such as text input.
     */
    override fun event(obj: Any?) {
        val event = obj as FuelContract.Event
        viewModelScope.launch {
            when (event) {
                FuelContract.Event.OnBack -> effectChannel.send(FuelContract.Effect.NavigateUp)
                is FuelContract.Event.OnSelectFuelPrice -> {
                    // Selection is matched by price value, so two models with the same price would
                    // both be marked selected.
                    _mutableState.update { state ->
                        state.copy(
                            fuelData = state.fuelData.copy(
                                selectedPrice = event.price.price,
                            ),
                            fuelPriceModels = state.fuelPriceModels.map {
                                it.copy(
                                    isSelected = event.price.price == it.price,
                                )
                            }.toImmutableList(),
                        )
                    }
                }

                is FuelContract.Event.OnKilometerValueChanged -> {
                    // Only the length is limited, to six characters: "123456" is stored, while
                    // "1234567" is dropped and the previous value stays. Non-digit text is not
                    // filtered here.
                    if (event.kilometer.length <= 6) {
                        _mutableState.update { state ->
                            state.copy(fuelData = state.fuelData.copy(kilometer = event.kilometer))
                        }
                    }
                }

                is FuelContract.Event.OnLiterValueChanged -> {
                    // An integer above 200, such as "250", raises an alert and leaves the stored
                    // liter unchanged, while "45" is stored. Text that is not an integer, such as
                    // "4.5" or "", skips the check and is stored as typed.
                    event.liter.toIntOrNull()?.let {
                        if (it > 200) alertUseCase.customAlert(
                            AlertModel(
                                message = (resourceProvider as ResourceProviderImpl).context.getString(
                                    R.string.fuel_liter_invalid_number_error,
                                ),
                                type = AlertType.Error,
                            ),
                        )
                        else _mutableState.update { state ->
                            state.copy(fuelData = state.fuelData.copy(liter = event.liter))
                        }
                    } ?: _mutableState.update { state ->
                        state.copy(fuelData = state.fuelData.copy(liter = event.liter))
                    }
                }

                is FuelContract.Event.OnCalendarDateSelected -> {
                    // return@launch leaves only this inner coroutine, so a rejected date never
                    // reaches the state update. The check compares year, then month, then day. For
                    // example, if today is 5/10 of the same year, 5/11 is rejected and 5/09 is
                    // accepted. A null calendarDay skips the check and clears the selected date.
                    viewModelScope.launch {
                        // A date after today is rejected with an error alert
                        event.calendarDay?.let {
                            val currentDay = calendarUseCase.getToday()
                            if (it.year > currentDay.year) {
                                chooseFutureTimeErrorAlert()
                                return@launch
                            } else if (it.year == currentDay.year) {
                                if (it.month > currentDay.month) {
                                    chooseFutureTimeErrorAlert()
                                    return@launch
                                } else if (it.month == currentDay.month) {
                                    if (it.day > currentDay.day) {
                                        chooseFutureTimeErrorAlert()
                                        return@launch
                                    }
                                }
                            }
                        }
                        // This runs only for a date that is today or earlier, or for null.
                        _mutableState.update {
                            it.copy(
                                fuelData = it.fuelData.copy(
                                    selectedDate = event.calendarDay,
                                ),
                            )
                        }
                    }
                }

                is FuelContract.Event.FetchFuelData -> fetchFuelData(event.fuelId)
                // Default data loads the price list alone and leaves the form empty, which suits a
                // new entry; FetchFuelData is the path for editing.
                FuelContract.Event.FetchDefaultData -> fetchDefaultData()
                is FuelContract.Event.DeleteFuel -> deleteFuel(event.fuelId)
                is FuelContract.Event.UpdateFuel -> updateFuel(event.fuelId)
                // AddFuel takes no payload because every value it sends is read from the current
                // form state.
                FuelContract.Event.AddFuel -> addFuel()
                // Unlike OnBack, which sends a plain NavigateUp, this sends NavigateUpWithResult.
                FuelContract.Event.NavigateBack -> effectChannel.send(FuelContract.Effect.NavigateUpWithResult)
            }
        }
    }

    /**
     * The raw throwable is passed on, so turning it into a message is left to the alert use case.
     */
    private fun handleApiFailureResponse(throwable: Throwable) =
        alertUseCase.apiErrorAlert(throwable)

    /**
     * The argument is a string resource id, resolved through the provider's context.
     */
    private fun showSuccessAlert(string: Int) = alertUseCase.customAlert(
        AlertModel(
            message = (resourceProvider as ResourceProviderImpl).context.getString(string),
            type = AlertType.Success,
        ),
    )

    /**
     * Unlike the other alerts, this one uses a literal message instead of a string resource.
     */
    private fun chooseDateErrorAlert() = alertUseCase.customAlert(
        AlertModel(message = "لطفا تاریخ را انتخاب کنید.", type = AlertType.Error),
    )

    /**
     * Called from the date-selection handler whenever the picked day is after today.
     */
    private fun chooseFutureTimeErrorAlert() = alertUseCase.customAlert(
        AlertModel(
            message = (resourceProvider as ResourceProviderImpl).context.getString(
                R.string.choosing_future_time_error,
            ),
            type = AlertType.Error,
        ),
    )
}

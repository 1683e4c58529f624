/*
 * Loads the current car, its info and its price inquiry into one state flow, and writes kilometer
 * and reminder changes back through the repository. getCarInfo collects the car flow on
 * ioDispatcher and hands each emission to collectGetCarResult. That method fills the state with
 * the car, its info and reminder options, then adds the price inquiry. onReminderItemPress only
 * changes the selection held in state; updateReminderOption must follow to store it.
 * updateKilometer calls getCarInfo again once the repository reports success.
 */
package ir.dorbenor.carService.presentation.carPrice.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carinformation.domain.usecase.GetCarInfoUseCase
import ir.dorbenor.carinformation.presentation.model.CarInfoConfigDataUiModel
import ir.dorbenor.carinformation.presentation.model.CarInfoUiModel
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetItem
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.core.presentation.model.ScreenState
import ir.dorbenor.core.presentation.model.car.CarUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CarPriceDetailViewModel(
    private val getCarUseCase: GetCarUseCase,
    private val getCarInfoUseCase: GetCarInfoUseCase,
    private val fetchCarPriceInquiryUseCase: GetCarInfoUseCase,
    private val carRepository: CarRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as CarPriceDetailScreenState.EMPTY, and every change goes through update with copy,
     * so fields that a step does not touch keep their values.
     */
    private val _mutableState: MutableStateFlow<CarPriceDetailScreenState> =
        MutableStateFlow(CarPriceDetailScreenState.EMPTY)
    val state = _mutableState.asStateFlow()

    fun getCarInfo() {
        // Each call launches a new collector, and collect waits for collectGetCarResult, so one
        // collector handles its emissions one at a time.
        viewModelScope.launch {
            getCarUseCase(null)
                .flowOn(ioDispatcher)
                .collect { getCarResult ->
                    collectGetCarResult(getCarResult)
                }
        }
    }

    private suspend fun collectGetCarResult(getCarResult: CarUiModel?) {
        // A null emission is ignored, leaving screenState and all other fields as they were.
        if (getCarResult == null) return
        val car = getCarResult
        val carInfoResult = getCarInfoUseCase.invoke(car.id.toString())

        // Car info failures still fall through to the price inquiry below
        if (carInfoResult.isSuccess) {
            val carInfo = carInfoResult.getOrThrow()
            val reminderOptions = carInfo.constants.reminderOptions
            // An option is selected when its value equals remindEvery ignoring case, so "weekly"
            // matches "WEEKLY". If nothing matches, every item is unselected.
            val reminderOptionsUiModel = carInfo.config.remindEvery.let { currentRemindEvery ->
                reminderOptions.map { reminderOption ->
                    val nameMatches =
                        currentRemindEvery.equals(reminderOption.value, ignoreCase = true)
                    CarPricePickerSheetItem(
                        reminderOption.value,
                        reminderOption.label,
                        nameMatches
                    )
                }.toImmutableList()
            }

            _mutableState.update {
                it.copy(
                    screenState = ScreenState.SUCCESS,
                    currentCar = car,
                    carInfo = carInfo,
                    reminderOptionsList = reminderOptionsUiModel
                )
            }
        }

        // Fetching the car's price inquiry
        val carRecommendations = fetchCarPriceInquiryUseCase.invoke(car)
        // On failure it returns without touching carPriceInquiry, so any earlier inquiry stays in
        // state.
        if (carRecommendations.isFailure) return

        val recommendations = carRecommendations.getOrThrow()
        _mutableState.update {
            it.copy(
                carPriceInquiry = recommendations
            )
        }
    }

    fun updateKilometer(
        currentCar: Car,
        updatedCar: Car
    ) {
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Once
        // stored, the detail reloads with the new kilometer.
        viewModelScope.launch {
            // On success, getCarInfo starts another collection that refreshes car, info and
            // inquiry.
            carRepository.updateCar(carId = currentCar.id, updatedCar, onSucceed = { getCarInfo() })
        }
    }

    /** Marks the pressed reminder option as the only selected one; updateReminderOption saves it. */
    fun onReminderItemPress(item: CarPricePickerSheetItem) {
        // With items A, B and C, pressing B gives false, true, false; pressing an item whose id is
        // absent clears all selections.
        _mutableState.update { state ->
            state.copy(reminderOptionsList = state.reminderOptionsList.map { it.copy(isSelected = it.id == item.id) }.toImmutableList())
        }
    }

    fun updateReminderOption() {
        viewModelScope.launch {
            // set current selected reminder option
            val selectedOption = _mutableState.value.reminderOptionsList.firstOrNull { it.isSelected }
            val currentCar = _mutableState.value.currentCar

            // create new updated car
            val updatedCar = currentCar.copy(remindEvery = selectedOption?.id?.uppercase());

            // pass it to state
            _mutableState.update {
                // Rebuilds carInfo with the selected id and label in place of the old reminder
                // fields, copying every other config field and the constants unchanged.
                it.copy(
                    carInfo = it.carInfo.config.run {
                        CarInfoUiModel(CarInfoConfigDataUiModel(description, carModel, carType,
                            selectedOption?.id, selectedOption?.label, carTypeId, buildYear,
                            kilometer, color, colorTitle, bodyStatus, replacedParts),
                        it.carInfo.constants)
                    },
                    currentCar = updatedCar,
                )
            }
            // State is already updated before this write, so the screen shows the new option
            // whether or not the write succeeds.
            carRepository.updateCar(carId = updatedCar.id, updatedCar.asDto())
        }
    }

}

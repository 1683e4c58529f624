package ir.dorbenor.carService.presentation.addService.viewModel

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

/**
 * The add/update service form: carInfo is (the edited service's car, the cars info of
 * CarRepository); remindOptions is (the chosen option, all options).
 */
data class AddServiceUiState(
    val carInfo: Pair<Car?, Pair<Car?, DataResult<List<Car>>?>?> = Pair(null, null),
    val currentService: UiState<CarServiceModel> = UiState.Empty,
    val serviceTypes: UiState<List<String>> = UiState.Empty,
    val serviceTypesWithSelection: UiState<List<Pair<String, Boolean>>> = UiState.Empty,
    val remindOptions: UiState<Pair<RemindOption?, List<RemindOption>>> = UiState.Empty,
    val isServiceSaved: Boolean = false,
    val isCalendarSheetVisible: Boolean = false,
    val isCarSelectionSheetVisible: Boolean = false,
    val isRemindServiceSheetVisible: Boolean = false,
    val isServiceTypesSheetVisible: Boolean = false,
)

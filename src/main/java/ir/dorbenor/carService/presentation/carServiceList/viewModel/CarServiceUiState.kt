/*
 * Bundles all state for the car service list screen and its add-service sheets into one immutable
 * value, so a change yields a new instance, for example through the generated copy. Every field
 * has a default, so a no-argument instance starts with nothing loaded, no car, service or date
 * chosen, and every sheet hidden.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.carService.data.model.*
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel

/**
 * carsInfo pairs a selected car with the result of fetching the car list; both stay null until
 * set. Loaded data is wrapped in UiState starting at Empty, while the visibility and navigation
 * flags are plain booleans starting false.
 */
data class CarServiceUiState(
    val carServiceList: UiState<CarServiceListResponse> = UiState.Empty,
    val carsInfo: Pair<Car?, DataResult<List<Car>>?> = Pair(null, null),
    val carServiceId:String? = null,
    val expandedCarServiceItems: List<Int> = emptyList(),
    val shouldResetPageFetchNumber: Boolean = false,
    val addCarServiceVisibility: Boolean = false,
    val isCarSelectionSheetVisible: Boolean = false,
    val isConfirmDeleteSheetVisible: Boolean = false,
    val isDeleteServiceSheetVisible: Boolean = false,
    val serviceTypes:UiState<List<String>> = UiState.Empty,
    val currentService:UiState<CarServiceModel> = UiState.Empty,
    val remindOptions: UiState<Pair<RemindOption?, List<RemindOption>>> = UiState.Empty,
    val selectedServiceTypes: List<ServiceType>? = null,
    val currentSelectedDate: CalendarDay? = null,
    val isServiceTypesSheetVisible:Boolean = false,
    val isCalendarSheetVisible:Boolean = false,
    val isRemindServiceSheetVisible:Boolean = false,
    val addServiceState: AddServiceData = AddServiceData(),
    val addFuelHeaderCarInfo:CarInfoForSheetHeaderModel = CarInfoForSheetHeaderModel(null, null, null),
    val navigateUp:Boolean = false,
)

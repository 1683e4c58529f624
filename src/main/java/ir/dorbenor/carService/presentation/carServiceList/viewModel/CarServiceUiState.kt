package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.carService.data.model.*
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel

/**
 * One snapshot of the car service list screen. Each sheet has its own visibility flag, and loaded
 * data is wrapped in UiState so its load status travels with the value.
 */
data class CarServiceUiState(
    val carServiceList: UiState<CarServiceListResponse>,
    val carsInfo: Pair<UiState<CarInfoResponse>,List<CarInfoResponse>?>,
    val carServiceId:String?,
    val expandedCarServiceItems: List<Int>,
    val shouldResetPageFetchNumber: Boolean,
    val addCarServiceVisibility: Boolean,
    val isCarSelectionSheetVisible: Boolean ,
    val isConfirmDeleteSheetVisible: Boolean ,
    val isDeleteServiceSheetVisible: Boolean ,
    val serviceTypes:UiState<ServiceTypesResponse>,
    val currentService:UiState<CarServiceModel?>,
    val remindOptions: UiState<RemindOptionsResponse>,
    val selectedServiceTypes: List<ServiceTypes>?,
    val currentSelectedDate: CalendarDay?,
    val isServiceTypesSheetVisible:Boolean,
    val isCalendarSheetVisible:Boolean,
    val isRemindServiceSheetVisible:Boolean,
    val addServiceState: AddServiceData,
    val addFuelHeaderCarInfo:CarInfoForSheetHeaderModel,
    val navigateUp:Boolean,
)

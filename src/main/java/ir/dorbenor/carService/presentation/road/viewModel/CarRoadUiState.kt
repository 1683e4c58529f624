package ir.dorbenor.carService.presentation.road.viewModel

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carService.domain.useCase.carRoad.model.CarRoadState
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.model.car.CarUiModel

/**
 * Data class, so copy() gives updated states. The two IsFilled flags are Boolean?, so readers must
 * treat null as a third value distinct from false.
 */
data class CarRoadUiState(
    val carRoadResponse: CarRoadState,
    val currentCar: CarUiModel?,
    val serviceFilters: UiState,
    val isRoadFilterVisible: Boolean,
    val isAddServiceSheetVisible: Boolean,
    val dateRangeItems: List<DateRangeModel>,
    val dateFromIsFilled: Boolean?,
    val dateFromTitle: String?,
    val dateToIsFilled: Boolean?,
    val dateInputItem: DateInputItem?,
    val dateToTitle: String?,
    val isCalendarSheetVisible: Boolean,
    val calendarFrom: CalendarDay?,
    val calendarTo: CalendarDay?,
    val isServiceFiltersApplied: Boolean,
    val isDateFiltersApplied: Boolean,
)

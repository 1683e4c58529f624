/*
 * Holds the whole state of the car road screen as one immutable value: the road data, the chosen
 * car, the loaded service filters, which sheets are open, and the date filter's inputs and
 * calendar picks. Only carRoadState has no default, so a new state needs just that one argument.
 */
package ir.dorbenor.carService.presentation.road.viewModel

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadFilterResponseModel
import ir.dorbenor.carService.domain.useCase.carRoad.model.CarRoadState
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.model.car.CarUiModel

data class CarRoadUiState(
    val carRoadState: CarRoadState,
    val currentCar: CarUiModel? = null,
    val serviceFilters: UiState<List<CarRoadFilterResponseModel>> = UiState.Empty,
    val showFilterSheet: Boolean = false,
    val showAddServiceBackSheet: Boolean = false,
    val dateRangeItems: List<DateRangeModel> = emptyList(),
    val dateFromIsFilled: Boolean? = null,
    val dateFromPersian: String? = null,
    val dateToIsFilled: Boolean? = null,
    val dateInputItem: DateInputItem? = null,
    val dateToPersian: String? = null,
    val showCalendarSheet: Boolean = false,
    val calendarFrom: CalendarDay? = null,
    val calendarTo: CalendarDay? = null,
    val isServiceFilterSelected: Boolean = false,
    val isDateFilterSelected: Boolean = false,
)

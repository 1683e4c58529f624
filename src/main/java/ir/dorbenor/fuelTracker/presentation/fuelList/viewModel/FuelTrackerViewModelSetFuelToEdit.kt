package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

/**
 * Handle the confirmation of the "Edit" action.
 *
 * This function:
 * 1. Converts the stored Gregorian date to a [CalendarDay] object.
 * 2. Finds the specific [FuelPriceModel] that matches the item's price.
 * 3. Marks the matching entry in the price list as selected and wraps the list in a success state.
 * 4. Sets the selected date and the item for edit.
 *
 * @param fuelModel The fuel item object selected by the user for editing.
 */
suspend fun FuelTrackerViewModel.setFuelToEdit(fuelModel: FuelModel) {
    // submittedAt must be non-null; the !! throws otherwise.
    val calendarDay = calendarRepository.convertGregorianToCalendarDay(
        dateFormatterUseCase.parseToDate(fuelModel.submittedAt!!).time
    )
    // Null when no listed price equals fuelLiterPrice or when the list is missing.
    val fuelPricesModel: FuelPriceModel? =
        (((uiState.value.fuelPricesModel.second as UiState<*>).value as ResponseEntity<List<FuelPriceModel>>?)?.data?.firstOrNull { it.price == fuelModel.fuelLiterPrice })
    // Exactly the entries whose price equals fuelLiterPrice end up selected; all others are
    // cleared. A null list becomes an empty success list.
    val updatedList = ((uiState.value.fuelPricesModel.second as UiState<*>).value as ResponseEntity<List<FuelPriceModel>>?)?.data?.map {
        it.copy(isSelected = it.price == fuelModel.fuelLiterPrice)
    }
    // Price, date and item go out together in one emission.
    uiState.emit(
        uiState.value.copy(
            fuelPricesModel = fuelPricesModel to UiState.Success(ResponseEntity(updatedList.orEmpty())),
            currentSelectedDate = calendarDay,
            currentFuelForEdit = fuelModel,
        )
    )
}

/*
 * Asks the calendar repository for today and stores it as the currently selected date in UI state.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.data.repository.CalendarRepositoryImpl

internal suspend fun FuelTrackerViewModel.getToday() {
    val today = (calendarRepository as CalendarRepositoryImpl).getToday()
    uiState.emit(
        uiState.value.copy(
            currentSelectedDate = today
        )
    )
}

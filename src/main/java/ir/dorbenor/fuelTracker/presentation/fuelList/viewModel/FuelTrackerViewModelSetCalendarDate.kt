package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import kotlinx.coroutines.flow.update

/**
 * Updates the selected date in the calendar.
 *
 * This suspending function performs two main actions:
 * 1. Checks the selected date against today and stops when that check returns `true`.
 * 2. Updates the [uiState] using a thread-safe atomic update loop.
 *
 *  - [FuelUiState.currentSelectedDate] is set to the new date.
 *  - [FuelUiState.isValueChanged] is set to `false`.
 *
 * example:
 *
 *   viewModel.setCalendarDate(day)
 *
 * @param calendarDay The new date selected by the user wrapped in a [CalendarDay].
 */
suspend fun FuelTrackerViewModel.setCalendarDate(calendarDay: CalendarDay) {
    // When the check returns true, the date and the change flag stay as they were.
    if (checkSelectedDateWithToday(calendarDay)) return
    // update re-runs the copy if another writer changed the state in the meantime, so no
    // concurrent change is lost.
    uiState.update {
        it.copy(
            isValueChanged = false,
            currentSelectedDate = calendarDay,
        )
    }
}

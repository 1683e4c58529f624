/*
 * Handles a date picked from a sheet. It first reports the day to the caller, then stores it as
 * selected in the view model, and finally runs the outside-press action.
 */
package ir.dorbenor.calendar.presentation.screen

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel

private class CalendarSheetDateLambda(
    private val onDateClicked: (CalendarDay) -> Unit,
    private val calendarViewModel: CalendarViewModel,
    private val onOutSidePressed: () -> Unit,
) : /* (CalendarDay) -> Unit */ Function1<CalendarDay, Unit> {
    override fun invoke(day: CalendarDay) {
        onDateClicked(day)
        calendarViewModel.setSelectedDay(day)
        onOutSidePressed()
    }
}

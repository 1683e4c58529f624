/*
 * Holds the calendar screen's state: today, the month's cells and the shown month, with EMPTY as a
 * blank starting value.
 */
package ir.dorbenor.calendar.presentation.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CalendarUiState(
    val today: CalendarDay,
    val monthDays: ImmutableList<CalendarDay?>,
    val currentMonth: CalendarDay,
) {
    companion object {
        val EMPTY = CalendarUiState(
            today = CalendarDay.EMPTY,
            monthDays = persistentListOf<CalendarDay?>(),
            currentMonth = CalendarDay.EMPTY
        )
    }
}

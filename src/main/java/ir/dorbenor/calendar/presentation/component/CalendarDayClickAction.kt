/*
 * Wraps a day-click callback and one CalendarDay as a no-argument function that passes that day
 * on.
 */
package ir.dorbenor.calendar.presentation.component

import ir.dorbenor.calendar.presentation.model.CalendarDay

class CalendarDayClickAction(
    private val onDayClicked: (CalendarDay) -> Unit,
    private val calendarDay: CalendarDay,
) : () -> Unit {
    override fun invoke() {
        onDayClicked(calendarDay)
    }
}

/*
 * Clears Compose focus, then passes true to the calendar-sheet visibility callback; it can be used
 * anywhere a no-argument lambda is expected.
 */
package ir.dorbenor.fuelTracker.presentation.sheet.addFuel

import androidx.compose.ui.focus.FocusManager

class ClearFocusAndHideCalendar(
    private val focusManager: FocusManager,
    private val isCalendarSheetVisible: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        isCalendarSheetVisible(true)
    }
}

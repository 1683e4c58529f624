/*
 * Click action that hides the soft keyboard, when present, then shows the calendar sheet.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet

import androidx.compose.ui.platform.SoftwareKeyboardController

class ShowCalendarSheetAction(
    private val keyboard: SoftwareKeyboardController?,
    private val isCalendarSheetVisible: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null controller skips hiding.
        keyboard?.hide()
        isCalendarSheetVisible(true)
    }
}

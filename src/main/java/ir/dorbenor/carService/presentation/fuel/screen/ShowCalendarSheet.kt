/*
 * Shows the calendar bottom sheet, suspending the caller until the show completes.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.material.ModalBottomSheetState

class ShowCalendarSheet(private val calendarSheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = calendarSheetState.show()
}

/*
 * Hides the calendar bottom sheet, suspending the caller until the hide completes.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.material.ModalBottomSheetState

class HideCalendarSheet(private val calendarSheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = calendarSheetState.hide()
}

/*
 * Shows the given reminder bottom sheet; show suspends, so call this from a coroutine.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail

import androidx.compose.material.ModalBottomSheetState

suspend fun showReminderSheet(reminderSheetState: ModalBottomSheetState) {
    reminderSheetState.show()
}

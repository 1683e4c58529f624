/*
 * Hides the given reminder bottom sheet; hide suspends, so call this from a coroutine.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail

import androidx.compose.material.ModalBottomSheetState

suspend fun hideReminderSheet(reminderSheetState: ModalBottomSheetState) {
    reminderSheetState.hide()
}

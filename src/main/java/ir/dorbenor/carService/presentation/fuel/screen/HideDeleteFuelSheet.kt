/*
 * Hides the delete-fuel bottom sheet, suspending the caller until the hide completes.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.material.ModalBottomSheetState

class HideDeleteFuelSheet(private val deleteFuelSheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = deleteFuelSheetState.hide()
}

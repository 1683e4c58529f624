/*
 * Shows the delete-fuel bottom sheet, suspending the caller until the show completes.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.material.ModalBottomSheetState

class ShowDeleteFuelSheet(private val deleteFuelSheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = deleteFuelSheetState.show()
}

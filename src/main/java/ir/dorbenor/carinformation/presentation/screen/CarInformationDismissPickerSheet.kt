/*
 * Suspend callable that hides the picker sheet through the injected ModalBottomSheetState.
 */
package ir.dorbenor.carinformation.presentation.screen

import androidx.compose.material.ModalBottomSheetState

internal class CarInformationDismissPickerSheet(
    private val pickerBottomSheetState: ModalBottomSheetState
) {

    public suspend operator fun invoke() {
        // Suspends while the sheet animates closed.
        pickerBottomSheetState.hide()
    }

}

/*
 * Back handler that closes an open picker sheet before it lets the user leave the screen.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import androidx.compose.material.ModalBottomSheetState

internal class OnBoardingCarInfoBackAction(
    private val pickerSheetState: ModalBottomSheetState,
    private val onDismissPickerSheet: () -> Unit,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        handleBack()
    }

    private fun handleBack() {
        when {
            // While the sheet is showing, back only dismisses it; the next back press, once the
            // sheet is hidden, calls onBack.
            pickerSheetState.isVisible -> onDismissPickerSheet()
            else                       -> onBack()
        }
    }
}

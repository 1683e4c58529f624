/*
 * Hides the choose-image modal bottom sheet; invoke suspends until hide returns, so the caller
 * must supply the coroutine.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.material.ModalBottomSheetState

internal class ChooseImageHideEffect(
    private val chooseImageSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        val chooseImageSheetState = chooseImageSheetState
        chooseImageSheetState.hide()
    }
}

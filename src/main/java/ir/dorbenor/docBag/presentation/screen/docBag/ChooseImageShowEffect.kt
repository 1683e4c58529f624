/*
 * Shows the choose-image modal bottom sheet; invoke suspends until show returns, so it must run
 * inside a coroutine.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.material.ModalBottomSheetState

internal class ChooseImageShowEffect(
    private val chooseImageSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        val chooseImageSheetState = chooseImageSheetState
        chooseImageSheetState.show()
    }
}

/*
 * Opens the given modal bottom sheet. invoke suspends on show while the sheet animates in, so it
 * has to run inside a coroutine.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class OpenFuelMenuSheet (
    private val sheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}

/*
 * Turns hiding a modal bottom sheet into a suspend function of CoroutineScope. The call returns
 * once the sheet's hide animation has finished.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
private class CarProfileDetailDismissSheet(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}

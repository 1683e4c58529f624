/*
 * Turns one effect from the DocumentBag contract into a UI action. A message becomes a snackbar,
 * and the open and close effects show or hide the choose-image sheet. The snackbar is awaited in
 * the caller's coroutine, while sheet changes are launched in the supplied scope. Any other effect
 * is ignored.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DocBagEffectHandler(
    private val coroutineScope: CoroutineScope,
    private val snackBarHostState: SnackbarHostState,
    private val chooseImageSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke(effect: DocumentBagContract.Effect) {
        when (effect) {
            is DocumentBagContract.Effect.ShowMessage -> {
                val handleSideEffect = effect
                // showSnackbar suspends until the snackbar is dismissed, so invoke does not return
                // until then, and a caller handling effects one by one waits here.
                snackBarHostState.showSnackbar(
                    message = handleSideEffect.message
                )
            }

            DocumentBagContract.Effect.OpenChooseImageBottomSheet -> {
                // Launching in the stored scope lets invoke return without waiting for the sheet
                // animation to finish.
                coroutineScope.launch(
                    block = {
                        chooseImageSheetState.run {
                            ChooseImageShowEffect(chooseImageSheetState).invoke()
                        }
                    }
                )
            }

            DocumentBagContract.Effect.CloseChooseImageBottomSheet -> {
                coroutineScope.launch {
                    chooseImageSheetState.run {
                        ChooseImageHideEffect(chooseImageSheetState).invoke()
                    }
                }
            }

            else -> {}
        }
    }
}

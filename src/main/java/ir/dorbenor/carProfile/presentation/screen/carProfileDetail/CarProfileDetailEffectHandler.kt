/*
 * Handles one-off screen effects by showing a message or leaving the screen. It is a suspend
 * function that a collector can call once for each effect it receives.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract

@OptIn(ExperimentalComposeUiApi::class)
internal class CarProfileDetailEffectHandler(
    private val keyboard: SoftwareKeyboardController?,
    private val snackBarHostState: SnackbarHostState,
    private val onBackPress: () -> Unit
) : suspend (CarProfileDetailContract.Effect) -> Unit {
    override suspend fun invoke(effect: CarProfileDetailContract.Effect) {
        when (effect) {
            is CarProfileDetailContract.Effect.ShowMessage -> {
                // The keyboard is hidden before the message appears, and a null controller skips
                // this step.
                keyboard?.hide()
                // showSnackbar suspends until this long snackbar is dismissed, so invoke returns
                // only after that.
                snackBarHostState.showSnackbar(
                    message = effect.message,
                    duration = SnackbarDuration.Long
                )
            }
            is CarProfileDetailContract.Effect.NavigateUp -> {
                onBackPress()
            }
        }
    }
}

/*
 * Maps each forget-password OTP effect to a UI action: a route effect is passed to the navigation
 * callback, and a message effect is shown in a snackbar on the given host state.
 */
package ir.dorbenor.docBag.presentation.screen.forgetPasswordOtp

import androidx.compose.material.SnackbarHostState

import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpContract

class ForgetPasswordOtpEffectHandler(
    private val onNavigateToScreen: (String) -> Unit,
    private val snackBarHostState: SnackbarHostState,
) {

    suspend fun handle(effect: ForgetPasswordOtpContract.Effect) {

        when (effect) {
            is ForgetPasswordOtpContract.Effect.NavigateToScreen -> {
                onNavigateToScreen(effect.route)
            }

            is ForgetPasswordOtpContract.Effect.ShowMessage -> {
                // showSnackbar suspends until the snackbar is dismissed, so this call holds the
                // caller until then.
                snackBarHostState.showSnackbar(effect.message)
            }
        }
    }
}

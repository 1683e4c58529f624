/*
 * Turns each forget-password effect from the view model contract into a UI action: a navigation
 * effect goes to the injected route callback, and a message effect becomes a snackbar.
 */
package ir.dorbenor.docBag.presentation.screen.forgetPasswordCredential

import androidx.compose.material.SnackbarHostState

import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordContract

class ForgetPasswordEffectHandler(
    private val onNavigateToScreen: (String) -> Unit,
    private val snackBarHostState: SnackbarHostState,
) {
    suspend fun handle(effect: ForgetPasswordContract.Effect) {
        when (effect) {
            is ForgetPasswordContract.Effect.NavigateToScreen -> {
                onNavigateToScreen(effect.route)
            }

            is ForgetPasswordContract.Effect.ShowMessage -> {
                // showSnackbar suspends until the snackbar is dismissed, so handle does not return
                // before then.
                snackBarHostState.showSnackbar(effect.message)
            }
        }
    }
}

/*
 * Applies set-password effects to the UI: after a successful set, the lock screen entry is popped
 * and the DocBag screen is opened with the password in its route; messages go to a snackbar.
 */
package ir.dorbenor.docBag.presentation.screen.setPassword

import android.net.Uri
import androidx.compose.material.SnackbarHostState

import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract

class SetPasswordEffectHandler(
    private val navigateUp: () -> Unit,
    private val popBackStack: (route: String, inclusive: Boolean) -> Unit,
    private val onNavigateToScreen: (route: String) -> Unit,
    private val snackBarHostState: SnackbarHostState,

    ) {

    suspend fun handle(effect: SetPasswordContract.Effect) {
        when (effect) {

            is SetPasswordContract.Effect.NavigateToDocBagScreen -> {
                // The callback is asked to pop up to and including DocBagLockScreen, since
                // inclusive is true, before the new screen is opened.
                popBackStack("DocBagLockScreen", true)
                // Uri.encode escapes characters such as '/' or '?' in the password, so it stays
                // one segment of the route.
                onNavigateToScreen("DocBagScreen/${Uri.encode(effect.password)}")
            }

            is SetPasswordContract.Effect.ShowMessage -> {
                snackBarHostState.showSnackbar(effect.message)
            }
        }
    }
}

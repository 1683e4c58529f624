/*
 * Builds a suspending handler that turns lock screen effects into navigation calls or snackbar
 * messages, using the callbacks and snackbar host the caller passes in.
 */
package ir.dorbenor.docBag.presentation.screen.docBagLock

import androidx.compose.material.SnackbarHostState
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract

fun DocBagLockEffectCollector(
    onNavigateToScreen: (String) -> Unit,
    onBackPressed: () -> Unit,
    snackBarHostState: SnackbarHostState,
): suspend (DocBagLockContract.Effect) -> Unit = { effect ->

    when(effect){
        is DocBagLockContract.Effect.NavigateToScreen-> {
            onNavigateToScreen(effect.route)
        }

        is DocBagLockContract.Effect.NavigateDocBagScreen->{
            // The back callback runs before navigating to the route, unlike NavigateToScreen,
            // which only navigates.
            onBackPressed()
            onNavigateToScreen(effect.route)
        }

        is DocBagLockContract.Effect.ShowMessage->{
            // showSnackbar suspends until the snackbar is dismissed or times out, so the handler
            // returns only after that.
            snackBarHostState.showSnackbar(
                message =effect.message
            )
        }

    }
}

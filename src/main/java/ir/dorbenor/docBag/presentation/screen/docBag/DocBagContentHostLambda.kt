/*
 * Packs the four arguments of DocBagContent into an object, so the composable can be invoked later
 * without parameters. Invoking it forwards the captured state, back callback, event dispatcher and
 * snackbar host state to DocBagContent unchanged.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract

internal class DocBagContentHostLambda(
    private val state: DocumentBagContract.State,
    private val onBackPressed: () -> Unit,
    private val dispatcher: (DocumentBagContract.Event) -> Unit,
    private val snackBarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        // Reading the fields into locals first does not change the result; the same four values
        // are passed straight through.
        val state = state
        val onBackPressed = onBackPressed
        val dispatcher = dispatcher
        val snackBarHostState = snackBarHostState
        DocBagContent(
            state = state,
            onBackPressed = onBackPressed,
            dispatcher = dispatcher,
            snackBarHostState = snackBarHostState
        )
    }
}

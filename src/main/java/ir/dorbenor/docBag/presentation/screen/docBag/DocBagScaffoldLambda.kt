/*
 * Assembles the document-bag screen scaffold, padded below the status bar. The top bar comes from
 * DebtsScreen2Lambda with id 13 and the back callback. The snackbar host comes from
 * DocBagContentSnackBarLambda with id 0, which uses the default colours. The body comes from
 * DocBagListContentLambda, which receives the scaffold's padding.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.debts.presentation.screen.DebtsScreen2Lambda
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract

class DocBagScaffoldLambda(
    private val onBackPressed: () -> Unit,
    private val snackBarHostState: SnackbarHostState,
    private val state: DocumentBagContract.State,
    private val dispatcher: (DocumentBagContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = { DebtsScreen2Lambda(13, onBackPressed).invoke() },
            snackbarHost = { DocBagContentSnackBarLambda(snackBarHostState, 0).invoke(it) },
            content = { DocBagListContentLambda(state, dispatcher).invoke(it) },
        )
    }
}

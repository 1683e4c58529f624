/*
 * Fills the choose-image bottom sheet by passing the document key stored in state, plus two
 * dispatcher-backed callbacks, to ChooseImageMethodSheetContent. The key is read again on every
 * composition. Both callbacks are remembered on dispatcher, so they keep their identity across
 * recompositions until a different dispatcher instance arrives.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.`LazyGridIntervalContent$item$2$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ir.dorbenor.carwash.presentation.screen.CarWashScreen2Lambda
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract

internal class DocBagSheetContentLambda(
    private val state: DocumentBagContract.State,
    private val dispatcher: (DocumentBagContract.Event) -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val docKey = state.chooseImageDocKey
        val function1: () -> Unit = remember(dispatcher) { CarWashScreen2Lambda(4, dispatcher) }
        val function2 = remember(dispatcher) { `LazyGridIntervalContent$item$2$1`(5, dispatcher) }
        ChooseImageMethodSheetContent(docKey, function1, function2)
    }
}

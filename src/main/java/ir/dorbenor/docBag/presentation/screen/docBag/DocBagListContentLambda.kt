/*
 * Lays out the document-bag list as a LazyColumn inside the scaffold body. The scaffold's padding
 * is applied first, then 20dp horizontally and 16dp vertically, with 16dp between items.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract
import androidx.navigation.compose.`NavHostKt$NavHost$11`

internal class DocBagListContentLambda(
    private val state: DocumentBagContract.State,
    private val dispatcher: (DocumentBagContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The content is `NavHostKt$NavHost$11` built with id 22 and remembered on state and
        // dispatcher. A new state or dispatcher instance rebuilds it, while other recompositions
        // reuse the same object.
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(state, dispatcher) { `NavHostKt$NavHost$11`(22, state, dispatcher) }
        )
    }
}

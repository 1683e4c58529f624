/*
 * Fills a lazy list with one alert per entry in the UI state and leaves each item's drawing to the
 * item lambda.
 */
package ir.dorbenor.app.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class DorbenorAppAlertListLambda(
    private val uiState: State<DorbenorAppUiState>,
    private val dorbenorAppViewModel: DorbenorAppViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = uiState.value.alertItems.size,
            itemContent = DorbenorAppAlertItemLambda(uiState = uiState, dorbenorAppViewModel = dorbenorAppViewModel)
        )
    }
}

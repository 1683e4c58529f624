/*
 * Draws one in-app alert for a lazy list index, taking it from the current UI state.
 */
package ir.dorbenor.app.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class DorbenorAppAlertItemLambda(
    private val uiState: State<DorbenorAppUiState>,
    private val dorbenorAppViewModel: DorbenorAppViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index stays in range because the list lambda sets the item count from this same
        // alertItems list.
        InAppAlert(alertItem = uiState.value.alertItems[index], onDismiss = DorbenorAppAlertItemDismissLambda(dorbenorAppViewModel))
    }
}

/*
 * Brings a field into view once it gains focus, and does nothing when isFocused is false.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun FocusBringIntoView(
    isFocused: Boolean,
    bringIntoViewRequester: BringIntoViewRequester,
    coroutineScope: CoroutineScope,
) {
    if (isFocused) {
        // The call is launched because bringIntoView suspends and this function does not.
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}

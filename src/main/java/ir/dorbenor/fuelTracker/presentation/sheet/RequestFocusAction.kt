/*
 * Targets the total-fuel field in two ways: used as a keyboard action, it requests focus at once;
 * applied to a FocusOrder, it sets that field as next.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class RequestFocusAction(
    private val totalFuelInputRequester: FocusRequester
) : (KeyboardActionScope) -> Unit {
    override fun invoke(
        scope: KeyboardActionScope
    ) {
        totalFuelInputRequester.requestFocus()
    }
    operator fun invoke(
        order: FocusOrder
    ) {
        order.next = totalFuelInputRequester
    }
}

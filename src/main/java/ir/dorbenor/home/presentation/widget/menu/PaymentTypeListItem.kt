/*
 * Draws the payment type at a lazy-list index from the given UI state, sends presses to the
 * callback, and adds a 16 dp spacer after it.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.payment.presentation.model.PaymentTypeItem
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState

internal class PaymentTypeListItem(
    private val state: PaymentTypeUiState,
    private val onMenuItemPress: (PaymentTypeItem) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val paymentTypeItem = state.paymentTypeList[index]
        PaymentTypeItem(
            paymentItem = paymentTypeItem,
            onMenuItemPress = onMenuItemPress
        )
        // This spacer follows every item, including the last, so 16 dp is left below the end of
        // the list.
        Spacer(modifier = Modifier.requiredSize(16.dp))
    }

}

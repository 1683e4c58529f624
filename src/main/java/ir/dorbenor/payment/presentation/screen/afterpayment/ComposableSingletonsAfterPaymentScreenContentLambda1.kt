/*
 * Renders the spacer item that lambda_1 forwards to. Modifier.size sets both width and height, so
 * the spacer takes up 120 dp in each direction.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The final list item is a fixed 120 dp spacer.
 */
object ComposableSingletonsAfterPaymentScreenContentLambda1 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.size(120.dp))
    }
}

/*
 * Holds one shared composable item lambda that forwards its receiver scope to the spacer object's
 * invoke.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@JvmField
public val lambda_1: @Composable LazyItemScope.() -> Unit =
    { ComposableSingletonsAfterPaymentScreenContentLambda1(this) }

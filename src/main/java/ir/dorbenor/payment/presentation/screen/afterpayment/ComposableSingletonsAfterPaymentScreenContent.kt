package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * One shared spacer lambda instance, appended as the last item by AfterPaymentLazyColumnContent.
 */
@JvmField
public val lambda_1: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -290980250,
        ComposableSingletonsAfterPaymentScreenContentLambda1,
        false,
    )

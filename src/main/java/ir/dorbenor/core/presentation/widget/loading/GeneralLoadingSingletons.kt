/*
 * Holds the two loading contents, each wrapped once as a composable lambda; the card in lambda_2
 * composes lambda_1.
 */
package ir.dorbenor.core.presentation.widget.loading

import androidx.compose.runtime.internal.ComposableLambdaImpl

object GeneralLoadingSingletons {
    @JvmField
    val lambda_1 = ComposableLambdaImpl(-1869675274, GeneralLoadingContent.INSTANCE, false)

    @JvmField
    val lambda_2 = ComposableLambdaImpl(-1073023879, GeneralLoadingContent.CARD_INSTANCE, false)
}

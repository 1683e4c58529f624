/*
 * Reads whether a first successful payment was already recorded and hands each emitted value, with
 * the deep-link result, to onPaymentResult.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeViewModel.handlePaymentDeepLinkFlow(
    paymentResult: String,
    showDialogJustOnce: Ref.BooleanRef,
) {
    // The shared showDialogJustOnce ref makes onPaymentResult act on only the first emission and
    // ignore the rest.
    rateAppRepository
        .checkIfFirstPaymentSuccessPassed()
        .collectLatest { firstPaymentSuccess ->
            onPaymentResult(
                firstPaymentSuccess = firstPaymentSuccess,
                paymentResult = paymentResult,
                showDialogJustOnce = showDialogJustOnce,
            )
        }
}

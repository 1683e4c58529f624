/*
 * Sets the rate-store dialog's visibility once per shared ref after a payment deep link.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlin.jvm.internal.Ref

internal suspend fun HomeViewModel.onPaymentResult(
    firstPaymentSuccess: Boolean,
    paymentResult: String,
    showDialogJustOnce: Ref.BooleanRef,
) {
    if (!showDialogJustOnce.element) {
        showDialogJustOnce.element = true
        // No earlier success plus "success" gives true; any other pair hides the dialog.
        val noSuccessPaymentYet = !firstPaymentSuccess && paymentResult == "success"
        setRateStoreDialogVisibility(noSuccessPaymentYet)
    }
}

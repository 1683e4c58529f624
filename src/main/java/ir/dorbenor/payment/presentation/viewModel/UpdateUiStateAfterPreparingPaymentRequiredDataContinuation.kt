/*
 * Saves the view model while updateUiStateAfterPreparingPaymentRequiredData is suspended. On
 * resume it calls the method again with null data and itself, so the method restores its real
 * arguments from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateUiStateAfterPreparingPaymentRequiredDataContinuation(val viewModel: PaymentTypeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `L$0`: PaymentTypeViewModel? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit marks the call as a resume.
        label = label or Int.MIN_VALUE

        return viewModel.updateUiStateAfterPreparingPaymentRequiredData(null, this)
    }
}

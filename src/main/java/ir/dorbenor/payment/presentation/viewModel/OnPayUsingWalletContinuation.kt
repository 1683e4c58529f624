/*
 * Keeps the saved state of a suspended onPayUsingWallet call. On resume it records the result,
 * then re-enters onPayUsingWallet with itself, letting the method read its locals back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnPayUsingWalletContinuation(val viewModel: PaymentTypeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `L$0`: PaymentTypeViewModel? = null
    var `L$1`: Function2<*, *, *>? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit tells the callee this is a resume, not a new call.
        label = label or Int.MIN_VALUE

        return viewModel.onPayUsingWallet(0, null, 0, null, null, this)
    }
}

/*
 * Holds the saved locals of a suspended onPayUsingIpg call. On resume it stores the result and
 * calls onPayUsingIpg again, passing itself so the method can restore state from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnPayUsingIpgContinuation(val viewModel: PaymentTypeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `L$0`: PaymentTypeViewModel? = null
    var `L$1`: String? = null
    var `L$2`: Function2<*, *, *>? = null
    var `L$3`: Function1<*, *>? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Setting the sign bit marks this call as a resume rather than a fresh call.
        label = label or Int.MIN_VALUE

        return viewModel.onPayUsingIpg(0, null, 0, null, null, null, null, this)
    }
}

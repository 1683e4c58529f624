@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs viewModel.fetchUserProfile once and completes with Unit. Label 0 starts the fetch and
 * returns the suspension marker if the fetch suspends. Label 1 resumes it, rethrowing any failure.
 * Any other label throws. invoke builds a fresh instance through create, so repeated refreshes do
 * not share progress.
 */
class RefreshProfileLambda(val viewModel: PaymentTypeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as RefreshProfileLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                `$result`.getOrThrow()
                // The label must change before the call; otherwise a resume would rerun branch 0
                // and fetch the profile a second time.
                label = 1
                if (viewModel.fetchUserProfile(this) === coroutine_suspended) return coroutine_suspended
            }

            1 -> {
                // Any failure from fetchUserProfile surfaces here as an exception.
                `$result`.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = RefreshProfileLambda(viewModel, completion as Continuation<Any?>)
}

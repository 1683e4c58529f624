/*
 * Starts collecting the profile flow held by the view model's repository and keeps collecting
 * until the surrounding coroutine is cancelled or the flow completes. Each emitted profile goes to
 * an OnObserveProfileInfoCollectLambda bound to the same view model, and collectLatest cancels
 * that block's previous run whenever a newer profile arrives. The label field records progress: 0
 * starts collection, 1 finishes after a suspended collection resumes, and any other value throws.
 * invoke builds a fresh instance through create, so each launch has its own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class OnObserveProfileInfoLambda(val viewModel: PaymentTypeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>) = (create(scope, completion) as OnObserveProfileInfoLambda).invokeSuspend(Result.success(
        Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                // The cast throws ClassCastException unless the repository is exactly a
                // ProfileRepositoryImpl.
                val profileFlow = (viewModel.profileRepository as ProfileRepositoryImpl)._profileFlow
                val collector = OnObserveProfileInfoCollectLambda(viewModel, null)

                // The label moves to 1 before collecting, so a resume lands in branch 1 instead of
                // starting a second collection.
                label = 1
                if (profileFlow.collectLatest(collector, this) === coroutine_suspended) {
                    return coroutine_suspended
                } else {
                    return Unit
                }
            }

            1 -> {
                // Rethrows any failure the collection ended with.
                result.getOrThrow()
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnObserveProfileInfoLambda(viewModel, completion as Continuation<Any?>)
    }
}

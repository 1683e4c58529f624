/*
 * Publishes a new PaymentTypeUiState to the view model's _uiState flow, so a selection change
 * reaches anything collecting that state. The lambda carries the state it is built with, and
 * create passes that same state on, so every run emits it. Label 0 emits, label 1 completes after
 * a suspended emit, and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.payment.presentation.model.PaymentTypeUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SetSelectedItemInPaymentTypeListLambda(
    val viewModel: PaymentTypeViewModel,
    val newUiStatus: PaymentTypeUiState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>) =
        (create(scope, completion) as SetSelectedItemInPaymentTypeListLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()

                // This writes the view model's mutable flow directly rather than going through a
                // setter.
                val uiState = viewModel.`_uiState`

                // The label is set first so that resuming after a suspended emit does not emit
                // again.
                label = 1
                if (uiState.emit(newUiStatus, this) === coroutine_suspended) {
                    return coroutine_suspended
                } else {
                    return Unit
                }
            }

            1 -> {
                // Rethrows any failure the emit resumed with.
                result.getOrThrow()
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetSelectedItemInPaymentTypeListLambda(viewModel, newUiStatus, completion as Continuation<Any?>)
    }
}

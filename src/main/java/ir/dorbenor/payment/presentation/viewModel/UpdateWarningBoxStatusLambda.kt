/*
 * Pushes a given PaymentTypeUiState into the view model's _uiState flow, through which a warning
 * box status change reaches the UI. The state is fixed when the lambda is built and passed on
 * unchanged by create. Label 0 emits the state, label 1 finishes after a suspended emit, and any
 * other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.payment.presentation.model.PaymentTypeUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateWarningBoxStatusLambda(
    val viewModel: PaymentTypeViewModel,
    val newUiState: PaymentTypeUiState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>) =
        (create(scope, completion) as UpdateWarningBoxStatusLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()

                // As a MutableStateFlow, this drops an emit equal to the current value, so
                // collectors see a change only when newUiState differs from the current state.
                val uiState: MutableStateFlow<PaymentTypeUiState?> =
                    viewModel._uiState

                // Advancing the label first means a resume completes instead of emitting twice.
                label = 1
                if (uiState.emit(newUiState, this) === coroutine_suspended) {
                    return coroutine_suspended
                } else {
                    return Unit
                }
            }

            1 -> {
                // A failure carried by the resume is rethrown here.
                result.getOrThrow()
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateWarningBoxStatusLambda(
            viewModel,
            newUiState,
            completion as Continuation<Any?>
        )
    }
}

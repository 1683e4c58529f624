/*
 * Prepares the data the payment screen needs, choosing its path by whether the saved "amount"
 * argument parses as an Int. With an amount, it builds the payment data from invoiceId and the
 * amount, hands it to updateUiStateAfterPreparingPaymentRequiredData and stops. Without one, it
 * sets the payment data to Loading, fetches the user profile and, if an invoice id exists,
 * launches a separate invoice fetch. The label records the step to resume at: 1 after the UI
 * update, 2 after Loading, 3 after the profile fetch and 4 after the launch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.UiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreparePaymentRequiredDataLambda(val viewModel: PaymentTypeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as PreparePaymentRequiredDataLambda).invokeSuspend(Result.success(
        Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                `$result`.getOrThrow()
                val paymentAmountString = viewModel.savedStateHandle.get<String>("amount")
                // For example, "1500" gives 1500 and takes the first path, while a missing value
                // or "12.5" gives null and takes the Loading path.
                var paymentAmount = paymentAmountString?.toIntOrNull()
                if (paymentAmount != null) {
                    // The !! throws if an amount is present but invoiceId is null.
                    val invoiceId = (viewModel.invoiceId!!).toInt()
                    // This parses the same key again; the null check above is what lets the !!
                    // succeed.
                    val amount = viewModel.savedStateHandle.get<String>("amount")?.toIntOrNull()!!
                    val paymentRequiredData = viewModel.createPaymentRequiredData(invoiceId, amount)

                    label = 1
                    if (viewModel.updateUiStateAfterPreparingPaymentRequiredData(
                            paymentRequiredData,
                            this
                        ) === coroutine_suspended
                    ) return coroutine_suspended
                    return Unit
                } else {
                    // The result of this call is not checked, so execution continues straight to
                    // the profile fetch below.
                    label = 2
                    viewModel.updatePaymentRequiredData(UiState.Loading, this)
                }
            }

            1 -> {
                `$result`.getOrThrow()
                return Unit
            }

            // On a resume after the Loading update, control falls through to the profile fetch.
            2 -> {
                `$result`.getOrThrow()

            }

            // On a resume after the profile fetch, control skips straight to the invoice step.
            3 -> {
                `$result`.getOrThrow()

            }

            4 -> {
                `$result`.getOrThrow()
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // On resumption at label 3 the profile has already been fetched
        if (this.label != 3) {
            this.label = 3
            if (viewModel.fetchUserProfile(this) === coroutine_suspended) return coroutine_suspended
        }
        // The invoice fetch runs only when invoiceId converts to a non-null value.
        val invoiceIdInt = viewModel.invoiceId?.toInt()
        if (invoiceIdInt != null) {
            this.label = 4
            val scope: CoroutineScope = viewModel.viewModelScope
            // launch does not wait for the invoice fetch, so this lambda completes while
            // FetchInvoiceInfoLambda runs on in viewModelScope.
            scope.launch(block = FetchInvoiceInfoLambda(viewModel, invoiceIdInt, null) as suspend CoroutineScope.() -> Unit)
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = PreparePaymentRequiredDataLambda(viewModel, completion as Continuation<Any?>)
}

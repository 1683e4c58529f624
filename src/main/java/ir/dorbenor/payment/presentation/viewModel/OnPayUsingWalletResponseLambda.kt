/*
 * Sends a wallet payment request for a PaymentBody and a gateway string, and yields whatever the
 * data source's apiRunner produces. The remote data source is reached by casting the view model's
 * repository and then its data source to their concrete types. The call is wrapped in a
 * FetchWalletPaymentLambda, and the runner executes it. Label 0 fires the request, label 1
 * delivers the resumed value, and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.payment.data.dataSource.paymentType.FetchWalletPaymentLambda
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class OnPayUsingWalletResponseLambda(
    val viewModel: PaymentTypeViewModel,
    val body: PaymentBody,
    val gateway: String,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as OnPayUsingWalletResponseLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val paymentTypeRepository: PaymentTypeRepository = viewModel.paymentTypeRepository

                // Moving to 1 before the call ensures a resume returns the result instead of
                // repeating the payment.
                label = 1
                // Fails with ClassCastException when a different repository or data source
                // implementation is in place.
                val paymentTypeRemoteDataSource = (paymentTypeRepository as PaymentTypeRepositoryImpl).paymentTypeRemoteDataSource as PaymentTypeRemoteDataSourceImpl
                val fetchWalletPayment = FetchWalletPaymentLambda(paymentTypeRemoteDataSource, body, gateway, null)
                // A suspension marker from the runner is returned unchanged; any other value
                // completes the lambda directly.
                return paymentTypeRemoteDataSource.apiRunner.invokeSuspended(fetchWalletPayment, this)
            }

            1 -> {
                // Rethrows the request's failure to the awaiting caller.
                return result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Passes on the same body and gateway, so each invocation repeats the same wallet request.
        return OnPayUsingWalletResponseLambda(
            viewModel,
            body,
            gateway,
            completion as Continuation<Any?>
        )
    }
}

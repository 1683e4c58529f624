/*
 * Sends an IPG payment request built from a PaymentBody and a gateway string, and returns whatever
 * the data source's apiRunner yields. It reaches the remote data source through two casts on the
 * view model's repository, wraps the call in a FetchIpgPaymentLambda and hands that to
 * apiRunner.invokeSuspended. State 0 issues the request and state 1 returns the resumed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.payment.data.dataSource.paymentType.FetchIpgPaymentLambda
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class OnPayUsingIpgResponseLambda(
    val viewModel: PaymentTypeViewModel,
    val body: PaymentBody,
    val gateway: String,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as OnPayUsingIpgResponseLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val paymentTypeRepository: PaymentTypeRepository = viewModel.paymentTypeRepository

                // The label is set before the request, so a suspended call resumes into branch 1
                // rather than sending the payment twice.
                label = 1
                // Each cast throws ClassCastException if the repository or its data source is a
                // different implementation.
                val paymentTypeRemoteDataSource = (paymentTypeRepository as PaymentTypeRepositoryImpl).paymentTypeRemoteDataSource as PaymentTypeRemoteDataSourceImpl
                val fetchIpgPayment = FetchIpgPaymentLambda(paymentTypeRemoteDataSource, body, gateway, null)
                // If the runner suspends, its COROUTINE_SUSPENDED marker passes straight up;
                // otherwise its value becomes the result at once.
                return paymentTypeRemoteDataSource.apiRunner.invokeSuspended(fetchIpgPayment, this)
            }

            1 -> {
                // A failed request is rethrown here to whoever awaits this lambda.
                return result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance receives the same body and gateway, so every invocation sends the same
        // request.
        return OnPayUsingIpgResponseLambda(viewModel, body, gateway, completion as Continuation<Any?>)
    }
}

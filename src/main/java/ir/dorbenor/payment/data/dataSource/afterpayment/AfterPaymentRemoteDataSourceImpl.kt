/*
 * Adapts the suspending after-payment Retrofit call to the data-source interface, returning a
 * DataResult rather than the raw response body.
 */
package ir.dorbenor.payment.data.dataSource.afterpayment

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResponse

class AfterPaymentRemoteDataSourceImpl(
    private val afterPaymentApi: AfterPaymentApi,
    private val apiRunner: ApiRunner
) : AfterPaymentRemoteDataSource {
    /**
     * HTTP errors come back as DataResult.Error through apiRunner.
     */
    override suspend fun fetchAfterPaymentResult(invoiceId: String): DataResult<AfterPaymentResponse> {
        // Passing the call as a lambda lets apiRunner see the exception Retrofit throws for a
        // non-2xx response.
        return apiRunner.invokeSuspended { afterPaymentApi.fetchAfterPaymentResult(invoiceId) }
    }
}

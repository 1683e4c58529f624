package ir.dorbenor.payment.data.dataSource.afterpayment

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResponse

class AfterPaymentRemoteDataSourceImpl(
    private val afterPaymentApi: AfterPaymentApi,
    private val apiRunner: ApiRunner
) : AfterPaymentRemoteDataSource {
    /**
     * Passes the call straight through; HTTP errors reach the caller as exceptions.
     */
    override suspend fun fetchAfterPaymentResult(invoiceId: String): AfterPaymentResponse {
        return afterPaymentApi.fetchAfterPaymentResult(invoiceId)
    }
}

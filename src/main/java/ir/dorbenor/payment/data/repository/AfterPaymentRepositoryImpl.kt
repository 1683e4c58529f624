/*
 * Implements AfterPaymentRepository by passing the invoice id straight to the remote data source
 * and returning its DataResult unchanged.
 */
package ir.dorbenor.payment.data.repository

import ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentRemoteDataSource
import ir.dorbenor.payment.domain.repository.AfterPaymentRepository

class AfterPaymentRepositoryImpl(
    private val afterPaymentRemoteDataSource: AfterPaymentRemoteDataSource,
) : AfterPaymentRepository {
    override suspend fun fetchAfterPaymentResult(invoiceId: String) =
        afterPaymentRemoteDataSource.fetchAfterPaymentResult(invoiceId)
}

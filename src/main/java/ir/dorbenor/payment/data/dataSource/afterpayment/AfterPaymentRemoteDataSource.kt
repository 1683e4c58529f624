package ir.dorbenor.payment.data.dataSource.afterpayment

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResponse

/** The result of a payment as the server reports it (paid or not, the car, its other debts). */
interface AfterPaymentRemoteDataSource {
    suspend fun fetchAfterPaymentResult(invoiceId: String): DataResult<AfterPaymentResponse>
}

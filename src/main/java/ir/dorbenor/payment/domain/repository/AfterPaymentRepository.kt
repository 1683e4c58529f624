package ir.dorbenor.payment.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResponse

/** The after-payment result of an invoice (AfterPaymentViewModel). */
interface AfterPaymentRepository {
    suspend fun fetchAfterPaymentResult(invoiceId: String): DataResult<AfterPaymentResponse>
}

package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

/** The payment calls of PaymentTypeApi; PaymentTypeRepositoryImpl runs them through the ApiRunner. */
interface PaymentTypeRemoteDataSource {
    suspend fun fetchIpgPayment(body: PaymentBody, gateway: String): IpgPaymentResponse

    suspend fun fetchWalletPayment(gateway: String, body: PaymentBody): WalletPaymentResponse
}

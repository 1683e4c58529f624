package ir.dorbenor.payment.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

/** Starts a payment of an invoice through a gateway (IPG, direct debit) or the wallet. */
interface PaymentTypeRepository {
    suspend fun payUsingIpg(body: PaymentBody, gateway: String): DataResult<IpgPaymentResponse>

    suspend fun payUsingWallet(body: PaymentBody, gateway: String): DataResult<WalletPaymentResponse>
}

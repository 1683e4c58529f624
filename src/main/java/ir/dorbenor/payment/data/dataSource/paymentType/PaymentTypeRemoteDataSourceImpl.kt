/*
 * Passes payment requests from the data layer to PaymentTypeApi, picking the endpoint variant by
 * payment type for gateway payments and handing wallet payments straight through.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

internal class PaymentTypeRemoteDataSourceImpl(
    private val paymentTypeApi: PaymentTypeApi,
    val apiRunner: ApiRunner,
) : PaymentTypeRemoteDataSource {

    /**
     * The gateway argument is dropped only when paymentType equals "DIRECT_DEBIT" exactly; any
     * other value, including a different letter case, sends it as the gateway query.
     */
    override suspend fun fetchIpgPayment(body: PaymentBody, gateway: String): IpgPaymentResponse {

        // Direct debit payments are sent without a gateway query
        return if (body.paymentType == "DIRECT_DEBIT") {
            paymentTypeApi.fetchPayment(body)
        } else {
            paymentTypeApi.fetchPaymentWithGateway(gateway, body)
        }

    }

    override suspend fun fetchWalletPayment(
        gateway: String,
        body: PaymentBody
    ): WalletPaymentResponse {
        return paymentTypeApi.fetchWalletPayment(gateway, body)
    }

}

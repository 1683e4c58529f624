/*
 * Declares Retrofit calls that each POST a PaymentBody to v1/payment; they differ only in whether
 * a gateway query parameter is sent and which response type the reply is parsed into.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentTypeApi {

    @POST("v1/payment")
    suspend fun fetchPayment(
        @Body body: PaymentBody
    ): IpgPaymentResponse

    @POST("v1/payment")
    suspend fun fetchPaymentWithGateway(
        @Query("gateway") gateway: String,
        @Body body: PaymentBody
    ): IpgPaymentResponse

    /**
     * Same request as the gateway call above, but the reply is read as a WalletPaymentResponse.
     */
    @POST("v1/payment")
    suspend fun fetchWalletPayment(
        @Query("gateway") gateway: String,
        @Body body: PaymentBody
    ): WalletPaymentResponse

}

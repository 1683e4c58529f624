/*
 * Declares Retrofit suspend endpoints that start a payment, either by posting a PayModel body or
 * by paying an existing invoice.
 */
package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.res.PayModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletApi {

    @POST("v1/payment")
    suspend fun startPaymentUsingIpg(@Body payModel: PayModel): PaymentResponseModel

    /**
     * invoiceId fills the {invoiceId} path segment, and no request body is sent.
     */
    @POST("v1/invoice/{invoiceId}/pay")
    suspend fun startPaymentUsingWallet(@Path("invoiceId") invoiceId: Int): InvoiceResponseModel

}

/*
 * Declares the Retrofit endpoint that fetches an after-payment result, keyed by invoice id, as a
 * suspending call.
 */
package ir.dorbenor.payment.data.dataSource.afterpayment

import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AfterPaymentApi {
    @GET("app/v2/after-payment/{invoiceId}")
    suspend fun fetchAfterPaymentResult(@Path("invoiceId") invoiceId: String): AfterPaymentResponse
}

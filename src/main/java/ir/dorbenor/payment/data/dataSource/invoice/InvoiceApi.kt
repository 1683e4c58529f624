/*
 * Declares the Retrofit endpoints behind invoice creation, discount validation and invoice lookup.
 * As suspend functions, each returns the parsed body, and Retrofit throws instead for a non-2xx
 * status.
 */
package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoiceApi {
    @POST("v1/invoice")
    suspend fun createDebtsInvoice(@Body invoices: DebtInvoiceBody): CreateInvoiceResponse

    /**
     * The inquiry id is URL-encoded into the path, and the body goes through the configured
     * converter.
     */
    @POST("v1/police-penalty-inquiries/{id}/invoice")
    suspend fun fetchPolicePenaltyInquiryInvoice(
        @Path("id") inquiryId: String,
        @Body body: PolicePenaltyInquiryInvoiceBody
    ): CreateInvoiceResponse

    /**
     * Both arguments go into the query string as code and service_type.
     */
    @GET("v1/discount-validation")
    suspend fun validateDiscount(@Query("code") code: String, @Query("service_type") serviceType: String): ValidateDiscountResponse

    @GET("v1/invoice/{id}")
    suspend fun fetchInvoiceInfo(@Path("id") invoiceId: Int): InvoiceInfoResponse
}

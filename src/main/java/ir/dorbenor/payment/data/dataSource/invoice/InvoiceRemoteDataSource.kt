/*
 * Declares the invoice server calls: creating an invoice for debts, getting one for a police
 * penalty inquiry, checking a discount code for a service type, and reading an invoice by its id.
 */
package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse

/** The invoice calls of InvoiceApi, each answer or failure as a DataResult. */
interface InvoiceRemoteDataSource {
    /**
     * Both invoice-producing calls answer with the same CreateInvoiceResponse type.
     */
    suspend fun createDebtsInvoice(bodyDebt: DebtInvoiceBody): DataResult<CreateInvoiceResponse>

    suspend fun fetchPolicePenaltyInquiryInvoice(inquiryId: String, body: PolicePenaltyInquiryInvoiceBody): DataResult<CreateInvoiceResponse>

    suspend fun validateDiscountCode(code: String, serviceType: String): DataResult<ValidateDiscountResponse>

    /**
     * Takes the invoice id as an Int, unlike the String invoiceId of the after-payment call.
     */
    suspend fun fetchInvoiceInfo(invoiceId: Int): DataResult<InvoiceInfoResponse>
}

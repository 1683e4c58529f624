/*
 * Declares three suspend calls, and each wraps the server's answer in a DataResult. Both invoice
 * calls yield the same CreateInvoiceResponse, whether the invoice comes from debts or from an
 * inquiry.
 */
package ir.dorbenor.payment.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse

/** Creates the debts or police-penalty-inquiry invoice and checks a discount code (InvoiceViewModel). */
interface InvoiceRepository {
    suspend fun createDebtsInvoice(body: DebtInvoiceBody): DataResult<CreateInvoiceResponse>

    suspend fun fetchPolicePenaltyInquiryInvoice(inquiryId: String, body: PolicePenaltyInquiryInvoiceBody): DataResult<CreateInvoiceResponse>

    /**
     * Sends the typed code together with its service type and returns the server's validation
     * answer.
     */
    suspend fun validateDiscountCode(code: String, serviceType: String): DataResult<ValidateDiscountResponse>
}

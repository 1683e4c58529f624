package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse

/**
 * Forwards each argument unchanged to InvoiceApi, so HTTP and parsing errors reach callers as
 * exceptions.
 */
class InvoiceRemoteDataSourceImpl(
    private val apiRunner: ApiRunner,
    private val invoiceApi: InvoiceApi
) : InvoiceRemoteDataSource {
    override suspend fun createDebtsInvoice(bodyDebt: DebtInvoiceBody): CreateInvoiceResponse {
        return invoiceApi.createDebtsInvoice(bodyDebt)
    }

    override suspend fun fetchPolicePenaltyInquiryInvoice(
        inquiryId: String,
        body: PolicePenaltyInquiryInvoiceBody
    ): CreateInvoiceResponse {
        return invoiceApi.fetchPolicePenaltyInquiryInvoice(inquiryId, body)
    }

    /**
     * The API method is named validateDiscount; the argument order, code first, must match it.
     */
    override suspend fun validateDiscountCode(code: String, serviceType: String): ValidateDiscountResponse {
        return invoiceApi.validateDiscount(code, serviceType)
    }

    override suspend fun fetchInvoiceInfo(invoiceId: Int): InvoiceInfoResponse {
        return invoiceApi.fetchInvoiceInfo(invoiceId)
    }
}

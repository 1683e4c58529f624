/*
 * Adapts the invoice Retrofit calls to the invoice data-source interface so each caller gets a
 * DataResult instead of the raw response. The class holds no state beyond the injected api and
 * apiRunner, so its methods need no call order.
 */
package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse

/**
 * Forwards each argument unchanged to InvoiceApi; HTTP and parsing errors come back as
 * DataResult.Error through apiRunner.
 */
class InvoiceRemoteDataSourceImpl(
    private val apiRunner: ApiRunner,
    private val invoiceApi: InvoiceApi
) : InvoiceRemoteDataSource {
    /**
     * Returns the same CreateInvoiceResponse type as the police penalty method below.
     */
    override suspend fun createDebtsInvoice(bodyDebt: DebtInvoiceBody): DataResult<CreateInvoiceResponse> {
        return apiRunner.invokeSuspended { invoiceApi.createDebtsInvoice(bodyDebt) }
    }

    override suspend fun fetchPolicePenaltyInquiryInvoice(
        inquiryId: String,
        body: PolicePenaltyInquiryInvoiceBody
    ): DataResult<CreateInvoiceResponse> {
        return apiRunner.invokeSuspended { invoiceApi.fetchPolicePenaltyInquiryInvoice(inquiryId, body) }
    }

    /**
     * The name differs from the api's validateDiscount, but argument order is kept: code first,
     * then service type.
     */
    override suspend fun validateDiscountCode(code: String, serviceType: String): DataResult<ValidateDiscountResponse> {
        return apiRunner.invokeSuspended { invoiceApi.validateDiscount(code, serviceType) }
    }

    /**
     * Retrofit writes the Int into the path, so 42 requests v1/invoice/42.
     */
    override suspend fun fetchInvoiceInfo(invoiceId: Int): DataResult<InvoiceInfoResponse> {
        return apiRunner.invokeSuspended { invoiceApi.fetchInvoiceInfo(invoiceId) }
    }
}

/*
 * Forwards each repository call unchanged to one remote data source, adding no caching or mapping.
 */
package ir.dorbenor.payment.data.repository

import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSource
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.repository.InvoiceRepository

/**
 * Hands each call to the remote data source. PaymentTypeViewModel reads invoiceRemoteDataSource
 * for the invoice info.
 */
class InvoiceRepositoryImpl(invoiceRemoteDataSource: InvoiceRemoteDataSourceImpl) : InvoiceRepository {
    /**
     * Public, so code holding this repository can call the data source directly. It is typed as
     * the interface even though the constructor asks for InvoiceRemoteDataSourceImpl.
     */
    val invoiceRemoteDataSource: InvoiceRemoteDataSource = invoiceRemoteDataSource

    override suspend fun createDebtsInvoice(body: DebtInvoiceBody) = invoiceRemoteDataSource.createDebtsInvoice(body)

    /**
     * The inquiry id and body are passed on in the same order, with no checks here.
     */
    override suspend fun fetchPolicePenaltyInquiryInvoice(inquiryId: String, body: PolicePenaltyInquiryInvoiceBody) =
        invoiceRemoteDataSource.fetchPolicePenaltyInquiryInvoice(inquiryId, body)

    override suspend fun validateDiscountCode(code: String, serviceType: String) =
        invoiceRemoteDataSource.validateDiscountCode(code, serviceType)
}

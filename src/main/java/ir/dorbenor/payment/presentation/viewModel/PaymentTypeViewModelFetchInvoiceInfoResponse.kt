/*
 * Reaches the invoice remote data source by casting the repository and its source to their
 * concrete classes, then returns that source's invoice-info result for the given id.
 */
package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl

internal suspend fun PaymentTypeViewModel.fetchInvoiceInfoResponse(invoiceId: Int) =
    (invoiceRepository as InvoiceRepositoryImpl).let {
        // Both casts need these concrete classes to be injected; any other implementation makes
        // the cast throw ClassCastException.
        val invoiceRemoteDataSourceImpl = it.invoiceRemoteDataSource as InvoiceRemoteDataSourceImpl
        invoiceRemoteDataSourceImpl.fetchInvoiceInfo(invoiceId)
    }

package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel

/**
 * Posts to the invoice pay endpoint, with the call wrapped in apiRunner.callMapped.
 */
suspend fun WalletRemoteDataSourceImpl.payThroughWallet(invoiceId: Int): InvoiceResponseModel {
    return  apiRunner.callMapped { walletApi.startPaymentUsingWallet(invoiceId) }
}

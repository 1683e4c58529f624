package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel

/**
 * Posts to the invoice pay endpoint (the caller wraps it in apiRunner.invokeSuspended).
 */
suspend fun WalletRemoteDataSourceImpl.payThroughWallet(invoiceId: Int): InvoiceResponseModel {
    return walletApi.startPaymentUsingWallet(invoiceId)
}

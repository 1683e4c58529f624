package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.res.PayModel

/**
 * Sends payModel to v1/payment (the caller wraps it in apiRunner.invokeSuspended).
 */
suspend fun WalletRemoteDataSourceImpl.payThroughIpg(payModel: PayModel): PaymentResponseModel {
    return walletApi.startPaymentUsingIpg(payModel)
}

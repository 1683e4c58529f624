package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.res.PayModel

/**
 * Sends payModel to v1/payment, with the call wrapped in apiRunner.callMapped.
 */
suspend fun WalletRemoteDataSourceImpl.payThroughIpg(payModel: PayModel): PaymentResponseModel {
    return  apiRunner.callMapped { walletApi.startPaymentUsingIpg(payModel) }
}

/*
 * Holds the WalletApi and ApiRunner that the payment extension functions use.
 */
package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner

class WalletRemoteDataSourceImpl(
    val walletApi: WalletApi,
    val apiRunner: ApiRunner
) :
    WalletRemoteDataSource

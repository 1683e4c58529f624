package ir.dorbenor.home.data.datasource.rateApp

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.onBoarding.authentication.data.dataSource.local.AuthLocalDataSource

/**
 * One instance serves both RateAppLocalDataSource and AuthLocalDataSource.
 */
internal class RateAppLocalDataSourceImpl(
    private val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner,
) : RateAppLocalDataSource, AuthLocalDataSource {


    /**
     * Persists the flag through DataStoreManager.
     */
    override suspend fun storeFirstSuccessfulPayment(value: Boolean) {
        dataStoreManager.storeFirstSuccessfulPayment(value)
    }

}

/*
 * Writes the first-successful-payment flag through DataStoreManager; the suspending call only
 * delegates, adding no state, checks or transformation of its own.
 */
package ir.dorbenor.home.data.datasource.rateApp

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner

class RateAppLocalDataSourceImpl(
    val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner,
) : RateAppLocalDataSource {


    override suspend fun storeFirstSuccessfulPayment(value: Boolean) {
        dataStoreManager.storeFirstSuccessfulPayment(value)
    }

}

/*
 * Reads and stores the first-launch flag through DataStoreManager for the splash flow.
 */
package ir.dorbenor.splash.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import kotlinx.coroutines.flow.first

class SplashLocalDataSourceImpl(
    val dataStore: DataStoreManager,
    val apiRunner: ApiRunner,
) : SplashLocalDataSource {

    override suspend fun checkIsFirstLaunch(): kotlin.Boolean {
        // first() suspends until the flow emits once, then returns that value and stops
        // collecting.
        return dataStore.isFirstLaunch.first()
    }

    override suspend fun storeFirstLaunchStatus(value: kotlin.Boolean) {
        dataStore.storeFirstLaunchStatus(value)
    }

}

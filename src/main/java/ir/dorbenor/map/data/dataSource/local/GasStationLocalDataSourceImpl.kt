/*
 * Reads and writes the flag kept by the DataStore manager that records whether the gas-station
 * intro page was shown. Any throwable from DataStore is caught and returned as Result.failure
 * instead of being thrown.
 */
package ir.dorbenor.map.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import kotlinx.coroutines.flow.first

class GasStationLocalDataSourceImpl(private val dataStore: DataStoreManager) :
    GasStationLocalDataSource {

    override suspend fun checkIsIntroPageShown(): Result<Boolean> {
        return try {
            // first() reads only the current stored value rather than collecting the flow
            // indefinitely.
            val isShown = dataStore.isGasStationIntroPageShown.first()
            Result.success(isShown)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun storeIntroPageStatus(isShown: Boolean): Result<Unit> {
        return try {
            dataStore.storeGasStationIntroPageStatus(isShown)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

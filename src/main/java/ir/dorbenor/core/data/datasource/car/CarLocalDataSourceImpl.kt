/*
 * Persists the chosen car id through DataStoreManager, wrapping the store call in ApiRunner as the
 * remote car calls are wrapped.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner

class CarLocalDataSourceImpl(
    val dataStore: DataStoreManager,
    private val apiRunner: ApiRunner
): CarLocalDataSource {

    override suspend fun storeCurrentCarId(carId: Int) {
        apiRunner.invokeSuspended { dataStore.storeCurrentCarId(carId) }
    }


}

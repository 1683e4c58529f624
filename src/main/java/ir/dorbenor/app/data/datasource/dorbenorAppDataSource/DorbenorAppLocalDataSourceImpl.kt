/*
 * Wipes locally stored preferences by clearing two separate stores, DataStoreManager and
 * DataStoreRepository, inside a single ApiRunner call.
 */
package ir.dorbenor.app.data.datasource.dorbenorAppDataSource

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.datastore.DataStoreRepository

class DorbenorAppLocalDataSourceImpl(
    private val dataStore: DataStoreManager,
    private val apiRunner: ApiRunner,
    private val dataStoreRepository: DataStoreRepository
    ) : DorbenorAppLocalDataSource {
    override suspend fun clearLocalData() = apiRunner.invokeSuspended {
        // The two stores are cleared in order; if this first call throws, the second store is not
        // cleared by this block.
        dataStore.clearPrefs()
        dataStoreRepository.clearPrefs()
    }
}

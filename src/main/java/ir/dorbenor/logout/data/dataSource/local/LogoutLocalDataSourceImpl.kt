/*
 * Wipes locally stored preferences on logout by clearing both the DataStoreManager and the
 * DataStoreRepository stores inside one apiRunner.invokeSuspended call.
 */
package ir.dorbenor.logout.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.datastore.DataStoreRepository

class LogoutLocalDataSourceImpl(
    private val dataStore: DataStoreManager,
    private val apiRunner: ApiRunner,
    private val dataStoreRepository: DataStoreRepository,
) : LogoutLocalDataSource {

    override suspend fun clearLocalData() = apiRunner.invokeSuspended {
        // The first store is cleared before the repository's store, in the same invoked block.
        dataStore.clearPrefs()
        dataStoreRepository.clearPrefs()
    }
}

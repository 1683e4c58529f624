package ir.dorbenor.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * DataStoreRepository over the one preferences store of DataStoreManager, so values saved here and
 * values that DataStoreManager reads under the same key are the same.
 */
class DataStoreRepositoryImpl(private val dataStoreManager: DataStoreManager) : DataStoreRepository {

    override fun <T> read(key: Preferences.Key<T>): Flow<T?> =
        dataStoreManager.userPrefs.data.map { prefs -> prefs[key] }.distinctUntilChanged()

    override suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStoreManager.userPrefs.edit { prefs -> prefs[key] = value }
    }

    override suspend fun clearPrefs() {
        dataStoreManager.clearPrefs()
    }
}

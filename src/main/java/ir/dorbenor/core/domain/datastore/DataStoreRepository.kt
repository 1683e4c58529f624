package ir.dorbenor.core.domain.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Typed access to the app's preferences store by key (CorePreferencesKeys,
 * GasStationPreferencesKeys). DataStoreRepository.java is the empty decompiled form.
 */
interface DataStoreRepository {
    /** The stored value under key, null while none is stored. */
    fun <T> read(key: Preferences.Key<T>): Flow<T?>

    suspend fun <T> save(key: Preferences.Key<T>, value: T)

    /** Removes every key of the store. */
    suspend fun clearPrefs()
}

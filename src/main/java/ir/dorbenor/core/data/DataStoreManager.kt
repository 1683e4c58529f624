/*
 * Wraps one preferences DataStore file and exposes each stored value as a Flow, with a suspend
 * writer for each key. Each read flow maps the store's data flow, so collectors receive the
 * current value and again after every edit. Keys are built from string literals, DataStoreKeys or
 * private constants, and a reader and its writer must use the same name and type to meet.
 */
package ir.dorbenor.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import ir.dorbenor.core.data.util.DataStoreKeys
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Declared once at top level so the whole process shares a single DataStore instance for this file
 * name.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "cara_user_pref")

/**
 * Data Store Manager for app.
 */

class DataStoreManager(context: Context) {

    val userPrefs = context.dataStore

    // Emits what storeRefreshToken writes under the same key, or null when nothing is stored.
    val accessToken = userPrefs.data.map { prefs ->
        prefs[stringPreferencesKey("refresh_token")]
    }

    // A read error ends this flow without emitting, because the catch block never calls emit; its
    // value is discarded.
    val userAuthToken = userPrefs.data.map { prefs ->
        prefs[stringPreferencesKey("auth_token")]
    }.catch {
        false
    }

    // Emits null until storeCurrentCarId runs. As with the token flow, the catch block's value is
    // not emitted.
    val currentCarId = userPrefs.data.map { prefs ->
        prefs[intPreferencesKey("current_car_id")]
    }.catch {
        0
    }


    // Emits null, not false, when no payment flag has been stored.
    val firstSuccessPayment = userPrefs.data.map { prefs ->
        prefs[booleanPreferencesKey("first_success_payment")]
    }

    // Reads a fixed key, so it sees a link only when storeAutoLoginLink was given
    // "direct_debit_active_link". It falls back to an empty string when no link is stored.
    val autoLoginActivateDirectDebitPaymentLink = userPrefs.data.map { prefs ->
        prefs[stringPreferencesKey("direct_debit_active_link")] ?: ""
    }.catch {
        ""
    }

    // Pairs with storeAutoLoginLinkCreatedTime called with "direct_debit_link_created_time". It
    // emits 0L while nothing is stored.
    val autoLoginActivateDirectDebitPaymentLinkCreatedTime = userPrefs.data.map { prefs ->
        prefs[longPreferencesKey("direct_debit_link_created_time")] ?: 0L
    }.catch {
        0
    }

    val firebaseProperties = userPrefs.data.map { prefs ->
        prefs[stringPreferencesKey("firebase_properties")]
    }

    // The same key that DataStoreRepository reads as CorePreferencesKeys.fcmToken.
    val fcmToken = userPrefs.data.map { prefs ->
        prefs[stringPreferencesKey(DataStoreKeys.FCM_TOKEN)]
    }

    // The drawer menu JSON last stored, as Success(null) while none is.
    val latestDrawerItems = userPrefs.data.map { prefs ->
        DataResult.Success(prefs[stringPreferencesKey(LATEST_DRAWER_ITEMS)])
    }

    // True until storeFirstLaunchStatus(false) is called.
    val isFirstLaunch = userPrefs.data.map { prefs ->
        prefs[booleanPreferencesKey(IS_FIRST_LAUNCH)] ?: true
    }

    // The same key that GasStationPreferencesKeys.GAS_STATION_INTRO_PAGE_STATUS names.
    val isGasStationIntroPageShown = userPrefs.data.map { prefs ->
        prefs[booleanPreferencesKey(GAS_STATION_INTRO_PAGE_STATUS)] ?: false
    }

    // Removes every key at once, so tokens read as null again and isFirstLaunch emits true
    // afterward.
    suspend fun clearPrefs() {
        userPrefs.edit { prefs ->
            prefs.clear()
        }
    }

    // Each write runs as an atomic edit, and any collector of userAuthToken then receives the new
    // token.
    suspend fun storeUserAuthToken(token: String) {
        userPrefs.edit { prefs ->
            prefs[stringPreferencesKey("auth_token")] = token
        }
    }

    suspend fun storeRefreshToken(refreshToken: String) {
        userPrefs.edit { prefs ->
            prefs[stringPreferencesKey("refresh_token")] = refreshToken
        }
    }

    suspend fun storeCurrentCarId(id: Int) {
        userPrefs.edit { prefs ->
            prefs[intPreferencesKey("current_car_id")] = id
        }
    }

    suspend fun storeFirstSuccessfulPayment(isFirstSuccessfulPayment: Boolean) {
        userPrefs.edit { prefs ->
            prefs[booleanPreferencesKey("first_success_payment")] = isFirstSuccessfulPayment
        }
    }

    // The preference key is chosen by the caller
    suspend fun storeAutoLoginLink(storeKey: String, link: String) {
        // A key type clash is possible if the same name is also used as a long key by the method
        // below.
        userPrefs.edit { prefs ->
            prefs[stringPreferencesKey(storeKey)] = link
        }
    }

    // The preference key is chosen by the caller
    suspend fun storeAutoLoginLinkCreatedTime(storeKey: String, createdTime: Long) {
        userPrefs.edit { prefs ->
            prefs[longPreferencesKey(storeKey)] = createdTime
        }
    }

    suspend fun storeFirebaseProperties(json: String) {
        userPrefs.edit { prefs ->
            prefs[stringPreferencesKey("firebase_properties")] = json
        }
    }

    suspend fun storeFcmToken(token: String) {
        userPrefs.edit { prefs ->
            prefs[stringPreferencesKey(DataStoreKeys.FCM_TOKEN)] = token
        }
    }

    suspend fun storeFirstLaunchStatus(value: Boolean) {
        userPrefs.edit { prefs ->
            prefs[booleanPreferencesKey(IS_FIRST_LAUNCH)] = value
        }
    }

    suspend fun storeGasStationIntroPageStatus(isShown: Boolean) {
        userPrefs.edit { prefs ->
            prefs[booleanPreferencesKey(GAS_STATION_INTRO_PAGE_STATUS)] = isShown
        }
    }

    // Holds key names shared by the reads and writes above, so each pair cannot drift apart.
    private companion object {
        const val LATEST_DRAWER_ITEMS = "latest_drawer_items"
        const val IS_FIRST_LAUNCH = "is_first_launch"
        const val GAS_STATION_INTRO_PAGE_STATUS = "gas_station_intro_page_status"
    }
}

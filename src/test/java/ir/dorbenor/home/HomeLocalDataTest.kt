/*
 * Tests local data kept in the app's DataStore through DataStoreManager under Robolectric. One
 * test covers the rate-app repository's first-payment flag. The others cover
 * HomeLocalDataSourceImpl's drawerItemsFlow, which is read from its first non-null value. The
 * drawer tests give the data source a scope of their own and cancel it at the end. The last test
 * also writes the stored drawer key itself and clears the preferences afterwards.
 */
package ir.dorbenor.home

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.home.local.HomeLocalDataSourceImpl
import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImpl
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rate-the-app flag and the bundled drawer menu, on the app's DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeLocalDataTest {
    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())

    @Test
    fun firstSuccessfulPaymentIsRemembered() = runBlocking {
        // The backend is made here only for its apiRunner and is shut down in finally, even when
        // an assertion fails.
        val backend = HomeBackend()
        try {
            val repository = RateAppRepositoryImpl(RateAppLocalDataSourceImpl(dataStore, backend.apiRunner), Dispatchers.IO)
            // The flag must read false before it is set and true after
            // setFirstPaymentSuccess(true), both read from the flow's first value.
            assertFalse(repository.checkIfFirstPaymentSuccessPassed().first())
            repository.setFirstPaymentSuccess(true)
            assertTrue(repository.checkIfFirstPaymentSuccessPassed().first())
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun drawerStartsFromTheBundledMenu() = runBlocking {
        // SupervisorJob keeps one failing child from cancelling the others; cancelling the scope
        // in finally ends whatever the data source launched in it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            val local = HomeLocalDataSourceImpl(dataStore, Moshi.Builder().build(), scope)
            // With no menu stored, the first non-null value is the bundled menu: six items, the
            // first a Sheet targeting IntroductionToFriends.
            val items = withTimeout(20_000) { local.drawerItemsFlow.filterNotNull().first() }
            val menu = (items as DataResult.Success<DrawerItemsResponse>).value.data
            assertEquals(6, menu.size)
            assertEquals("IntroductionToFriends", menu.first().targetName)
            assertEquals("Sheet", menu.first().targetType)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun aMalformedStoredMenuLeavesTheDrawerFollowingLaterOnes() = runBlocking<Unit> {
        val key = stringPreferencesKey("latest_drawer_items")
        // An unparsable value is written under the drawer key before the data source is built, so
        // the source meets it first.
        dataStore.userPrefs.edit { it[key] = "{" }
        // The empty handler takes any exception raised in this scope's coroutines, so one thrown
        // while reading the malformed value is not reported as uncaught.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
        try {
            val local = HomeLocalDataSourceImpl(dataStore, Moshi.Builder().build(), scope)
            withTimeout(20_000) { local.drawerItemsFlow.filterNotNull().first() }
            // The pause lets the data source take in the malformed value before a valid one
            // replaces it.
            delay(500)
            dataStore.userPrefs.edit { it[key] = """{"data":[]}""" }
            // Passes only if a later valid value, an empty data list, still reaches
            // drawerItemsFlow after the malformed one.
            withTimeout(20_000) { local.drawerItemsFlow.first { (it as? DataResult.Success<DrawerItemsResponse>)?.value?.data?.isEmpty() == true } }
        } finally {
            scope.cancel()
            // The preferences are cleared so the stored menu does not reach other tests that share
            // the DataStore.
            dataStore.clearPrefs()
        }
    }
}

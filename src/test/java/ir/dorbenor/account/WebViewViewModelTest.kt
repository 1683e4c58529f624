/*
 * Fills the DataStore with an auth token and an FCM token, then builds WebViewViewModel over the
 * real auth repository and Android's CookieManager. It sends InitializeHeadersAndCookies for a
 * page url. The headers land in the ViewModel's state while the token goes into CookieManager, so
 * the test reads both. Main is swapped for Unconfined inside the test and reset after it.
 */
package ir.dorbenor.account

import android.webkit.CookieManager
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.data.repository.AuthRepositoryImpl
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.webView.domian.usecase.GetWebViewHeadersAndCookieUseCase
import ir.dorbenor.webView.domian.usecase.ResetCookieManagerUseCase
import ir.dorbenor.webView.presentation.viewmodel.WebViewContract
import ir.dorbenor.webView.presentation.viewmodel.WebViewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-app web view through its ViewModel: the signed-in token goes in as the page's cookie, the FCM token and app version as headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewViewModelTest {
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun putsTheTokenCookieInPlaceAndSendsTheFcmTokenAndVersionHeaders() = runBlocking {
        // With Unconfined as Main, work the ViewModel starts on Main runs at once on the calling
        // thread; tearDown resets it even when the test fails.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val store = DataStoreManager(ApplicationProvider.getApplicationContext())
        val preferences = DataStoreRepositoryImpl(store)
        // Written under the key auth_token, which the test expects the auth data source to read
        // back from the same store.
        preferences.save(stringPreferencesKey("auth_token"), "token-7")
        preferences.save(CorePreferencesKeys.fcmToken, "fcm-7")
        val cookies = CookieManager.getInstance()
        val model = WebViewViewModel(GetWebViewHeadersAndCookieUseCase(AuthRepositoryImpl(AuthLocalDataSourceImpl(store), Dispatchers.IO),
            preferences, cookies), ResetCookieManagerUseCase(cookies))

        model.event(WebViewContract.Event.InitializeHeadersAndCookies("https://app.example/terms"))
        // Waits until the headers map is filled, since an empty map means the event has not been
        // handled yet.
        val header = withTimeout(20_000) { model.state.first { it.header.isNotEmpty() } }.header
        // Exactly these three header names, with none added.
        assertEquals(setOf("fcm-token", "X-Requested-With", "Application-version"), header.keys)
        assertEquals("fcm-7", header["fcm-token"])
        // The cookie for the page url carries the token with a Bearer prefix, under the name
        // shown.
        assertEquals("auth._token.local=Bearer token-7", cookies.getCookie("https://app.example/terms"))
    }
}

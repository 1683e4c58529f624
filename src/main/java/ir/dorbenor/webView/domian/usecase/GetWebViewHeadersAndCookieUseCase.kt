/*
 * Prepares a WebView load for a URL: invoke sets the user token as a cookie on the shared
 * CookieManager, then returns extra headers holding the stored FCM token, if any, plus fixed
 * identification headers.
 */
package ir.dorbenor.webView.domian.usecase

import android.webkit.CookieManager
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.flow.first

class GetWebViewHeadersAndCookieUseCase(
    val authRepository: AuthRepository,
    val dataStoreRepository: DataStoreRepository,
    val cookieManager: CookieManager
) {

    suspend operator fun invoke(url: String): Map<String, String> {
        val extraHeaders = mutableMapOf<String, String>()
        setUserTokenCookie(url)
        setFcmToken(extraHeaders)
        // Header to identify WebView
        extraHeaders["X-Requested-With"] = "ApplicationWebView"
        extraHeaders["Application-version"] = "7.1.0+2126"
        return extraHeaders
    }

    /**
     * Reads only the first value the data store emits; a null or empty token adds no header.
     */
    suspend fun setFcmToken(extraHeaders: MutableMap<String, String>) {
        val fcmToken = dataStoreRepository.read(CorePreferencesKeys.fcmToken).first()
        if (!fcmToken.isNullOrEmpty()) {
            extraHeaders["fcm-token"] = fcmToken
        }
    }

    suspend fun setUserTokenCookie(url: String) {
        val userToken = authRepository.getUserToken()
        if (!userToken.isNullOrEmpty()) {
            // The token is sent as a Bearer value in the auth._token.local cookie, set for the
            // given URL.
            val cookie = "auth._token.local=Bearer $userToken"
            cookieManager.setCookie(url, cookie)
        }
    }

}

/*
 * Holds the web view screen state as a StateFlow that starts at Empty. An
 * InitializeHeadersAndCookies event calls the headers use case for the event's URL inside
 * viewModelScope and copies the result into the state as an immutable header map. When the view
 * model is cleared, it removes and flushes every cookie in the CookieManager taken from the reset
 * use case.
 */
package ir.dorbenor.webView.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.webView.domian.usecase.GetWebViewHeadersAndCookieUseCase
import ir.dorbenor.webView.domian.usecase.ResetCookieManagerUseCase
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val getWebViewHeadersAndCookieUseCase: GetWebViewHeadersAndCookieUseCase,
    private val resetCookieManagerUseCase: ResetCookieManagerUseCase,
) : ViewModel(), UnidirectionalViewModel {

    private val _mutableState: MutableStateFlow<WebViewContract.State> =
        MutableStateFlow(WebViewContract.State.Empty)
    val state: StateFlow<WebViewContract.State>
        get() = _mutableState.asStateFlow()

    private val effectChannel = Channel<WebViewContract.Effect>(Channel.UNLIMITED)

    override fun event(obj: Any?) {
        // The argument must be a WebViewContract.Event; any other object, including null, makes
        // this cast throw.
        when (val event = obj as WebViewContract.Event) {
            is WebViewContract.Event.InitializeHeadersAndCookies -> {
                viewModelScope.launch {
                    // Each event replaces the whole header map, so the last finished request wins.
                    _mutableState.update {
                        it.copy(header = getWebViewHeadersAndCookieUseCase(event.url).toImmutableMap())
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Clearing runs outside any coroutine, since viewModelScope is already cancelled at this
        // point.
        val cookieManager: CookieManager = resetCookieManagerUseCase.cookieManager
        cookieManager.removeAllCookies(null)
        // Flushing writes the now-empty cookie store to persistent storage, so removed cookies do
        // not come back on the next launch.
        cookieManager.flush()
    }
}

package ir.dorbenor.webView.presentation.viewmodel

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The web view screen's state, events and effects (WebViewContract$State.java,
 * WebViewContract$Event.java and WebViewContract$Event$InitializeHeadersAndCookies.java are the
 * decompiled form of this object).
 */
object WebViewContract {
    /** The extra headers the page is loaded with. */
    data class State(val header: ImmutableMap<String, String>) {
        companion object {
            val Empty = State(persistentMapOf())
        }
    }

    sealed interface Event {
        /** Puts the auth cookie for url in place and reads the headers to load it with. */
        data class InitializeHeadersAndCookies(val url: String) : Event
    }

    sealed interface Effect
}

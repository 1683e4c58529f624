/*
 * Exposes tracking calls to JavaScript on one WebView at a time. setWebView turns on JavaScript
 * and registers this object as the bridge, after removing it from any earlier view. Pages pass
 * attributes as JSON object text, which toMap flattens to string values before each call goes to
 * Metrix.
 */
package ir.dorravo.webbridge

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ir.dorravo.Metrix
import org.json.JSONObject

/**
 * Lets a web page track through the SDK: registered on a WebView as window.MetrixBridge, its
 * methods take the event attributes as a JSON object text.
 */
class MetrixBridgeInstance @JvmOverloads constructor(webView: WebView? = null) {
    private var webView: WebView? = null

    init {
        webView?.let { setWebView(it) }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun setWebView(webView: WebView) {
        // Removes the bridge from the previous view before this one takes it.
        unregister()
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, BRIDGE_NAME)
    }

    fun unregister() {
        webView?.removeJavascriptInterface(BRIDGE_NAME)
        webView = null
    }

    @JavascriptInterface
    fun newEvent(slug: String, attributesJson: String?) = Metrix.newEvent(slug, attributesJson?.let(::toMap))

    @JavascriptInterface
    fun addUserAttributes(attributesJson: String) = Metrix.addUserAttributes(toMap(attributesJson))

    /**
     * Malformed text makes the JSONObject constructor throw, and each value is kept as optString
     * returns it.
     */
    private fun toMap(json: String): Map<String, String> =
        JSONObject(json).let { obj -> obj.keys().asSequence().associateWith { obj.optString(it) } }

    companion object {
        const val BRIDGE_NAME = "MetrixBridge"
    }
}

/*
 * Sends some navigations out of the WebView through callbacks instead of loading them. URLs
 * containing "shaparak" or "faraboom", and URLs containing "download=1", go to the browser
 * callback, and "tel:" links go to the dialer callback. Each of these returns true. Every history
 * update runs the deep-link check first and then the default handling.
 */
package ir.dorbenor.webView.presentation.util

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class CustomWebViewClient(
    private val checkIfUrlIsDeepLink: () -> Unit,
    private val onLaunchBrowser: (String) -> Unit,
    private val onLaunchDialer: (Uri) -> Unit,
) : AccompanistWebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        checkIfUrlIsDeepLink()
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { uri ->
            val url = uri.toString()
            // Branches are tested in order, so a "tel:" URL that also contains "shaparak" goes to
            // the browser, not the dialer.
            when {
                url.contains("shaparak") || url.contains("faraboom") -> {
                    onLaunchBrowser(url)
                    return true
                }

                url.startsWith("tel:") -> {
                    onLaunchDialer(uri)
                    return true
                }

                url.contains("download=1") -> {
                    onLaunchBrowser(url)
                    return true
                }
            }
        }
        // Any other URL, and a null request or URL, falls back to the default client decision.
        return super.shouldOverrideUrlLoading(view, request)
    }
}

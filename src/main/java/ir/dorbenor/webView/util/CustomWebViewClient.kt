/*
 * Routes WebView navigations to callbacks. URLs containing "shaparak" and URLs whose query has
 * download=1 go to the browser callback, and tel: links go to the dialer callback. Everything else
 * falls through to the Accompanist client. Every visited-history update also runs the deep-link
 * check.
 */
package ir.dorbenor.webView.util

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.accompanist.web.AccompanistWebViewClient

class CustomWebViewClient(
    val checkIfUrlIsDeepLink: () -> Unit,
    val onLaunchBrowser: (url: String) -> Unit,
    val onLaunchDialer: (uri: Uri) -> Unit,
) : AccompanistWebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // The URL is not passed on, and the check runs before the superclass records the history
        // entry.
        checkIfUrlIsDeepLink()
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Handle Shaparak
        if (request != null && request.url != null && request.url.toString() != null &&
            request.url.toString().contains("shaparak")) {
            onLaunchBrowser(request.url.toString())
            // Returning true stops the WebView from loading the URL itself. Because this test
            // comes first, a shaparak URL never reaches the tel or download branches.
            return true
        }

        when {
            request?.url?.toString()?.startsWith(
                "tel:"
            ) == true -> {
                onLaunchDialer(request.url!!)
                return true
            }
            // Only the exact value "1" matches, so ?download=true falls through to the default
            // handling.
            request?.url?.getQueryParameter("download") == "1" -> {
                // Handle downloads
                onLaunchBrowser(request.url!!.toString())
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}

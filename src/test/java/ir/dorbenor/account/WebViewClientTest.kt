/*
 * Calls CustomWebViewClient.shouldOverrideUrlLoading with a hand-built WebResourceRequest and
 * records what the client passes to its browser and dialer callbacks. A true return means the
 * client handled the link itself; false means the web view keeps loading it.
 */
package ir.dorbenor.account

import android.net.Uri
import android.webkit.WebResourceRequest
import ir.dorbenor.webView.presentation.util.CustomWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-app web view's links: gateways and downloads go to the browser, tel: to the dialer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewClientTest {
    private val browser = mutableListOf<String>()
    private val dialer = mutableListOf<Uri>()
    /**
     * The first callback does nothing here; the second and third only record what they receive, in
     * browser and dialer.
     */
    private val client = CustomWebViewClient({}, { browser += it }, { dialer += it })

    /**
     * No WebView is built, so null is passed as the view.
     */
    private fun open(url: String) = client.shouldOverrideUrlLoading(null, request(url))

    @Test
    fun sendsGatewaysDownloadsAndPhoneLinksOutAndKeepsOtherPages() {
        assertTrue(open("https://sep.shaparak.ir/payment?token=1"))
        assertTrue(open("https://ipg.faraboom.co/pay"))
        assertTrue(open("https://app.example/report.pdf?download=1"))
        assertEquals(listOf("https://sep.shaparak.ir/payment?token=1", "https://ipg.faraboom.co/pay",
            "https://app.example/report.pdf?download=1"), browser)

        // A tel: link goes to the dialer as a parsed Uri, not to the browser list.
        assertTrue(open("tel:02191000000"))
        assertEquals(listOf(Uri.parse("tel:02191000000")), dialer)

        // A page that is not a gateway, a download or a tel: link returns false, and the browser
        // list still holds only the first three links.
        assertFalse(open("https://app.example/terms"))
        assertEquals(3, browser.size)
    }

    /**
     * getUrl carries the link; the other members return fixed values describing a main-frame GET
     * made by a user gesture.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}

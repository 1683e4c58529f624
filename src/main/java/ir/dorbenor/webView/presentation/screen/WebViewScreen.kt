/*
 * Hosts a web page in an accompanist WebView once WebViewViewModel has built the request headers
 * and cookies for the url. While the header map is empty, no WebView is created and a spinner
 * shows; after that, the spinner follows the page's loading. CustomWebViewClient gets three
 * callbacks: deep-link handling, a browser launch and a dialer launch, and the last two go through
 * launch. The chrome client's callback opens the system content picker, and the picked uris are
 * handed to whatever fileCallback holds.
 */
package ir.dorbenor.webView.presentation.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.webView.presentation.util.CustomWebChromeClient
import ir.dorbenor.webView.presentation.util.CustomWebViewClient
import ir.dorbenor.webView.presentation.viewmodel.WebViewContract
import ir.dorbenor.webView.presentation.viewmodel.WebViewViewModel

/** The page's pending file chooser; CustomWebChromeClient puts it here and the picker's result answers it. */
@JvmField
var fileCallback: ValueCallback<Array<Uri>>? = null

/**
 * An in-app page, loaded with the auth cookie and the app's headers in place. Gateway and download
 * links open in the browser, tel: links in the dialer, and an app deep link closes the page and
 * opens its screen.
 */
@Composable
fun WebViewScreen(
    url: String,
    navController: NavController,
    popBackStack: (route: String, inclusive: Boolean) -> Unit,
    title: String? = null,
    model: WebViewViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    val context = LocalContext.current
    val header = model.state.collectAsState().value.header
    // Keyed on url, so a new url triggers building the headers and cookies again.
    LaunchedEffect(url) { model.event(WebViewContract.Event.InitializeHeadersAndCookies(url)) }

    // GetMultipleContents returns an empty list when the user cancels, so the page still gets an
    // answer, an empty array. fileCallback is then cleared for the next chooser.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        fileCallback?.onReceiveValue(uris.toTypedArray())
        fileCallback = null
    }
    // The page content is built from url and the current header, so the request carries the
    // headers once they have arrived.
    val webViewState = rememberWebViewState(url, header)
    val navigator = rememberWebViewNavigator()
    // remember with no keys keeps the first client for as long as the screen stays in composition.
    val client = remember {
        CustomWebViewClient(
            checkIfUrlIsDeepLink = {
                val current = webViewState.lastLoadedUrl
                if (current != null && current.startsWith("dorbenor://")) {
                    // The check reads lastLoadedUrl from the state, not the url of the request.
                    // The WebView route is popped inclusively by its pattern before the link
                    // opens, so Back from the opened screen skips this page.
                    popBackStack("WebView/{url}?title={title}", true)
                    navController.navigate(Uri.parse(current))
                }
            },
            onLaunchBrowser = { launch(context, Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
            onLaunchDialer = { launch(context, Intent(Intent.ACTION_DIAL, it)) },
        )
    }
    val chromeClient = remember { CustomWebChromeClient { picker.launch("*/*") } }
    // Enabled only while the page has history, so Back steps through earlier pages before leaving
    // the screen.
    BackHandler(enabled = navigator.canGoBack) { navigator.navigateBack() }

    Column(Modifier.fillMaxSize()) {
        // The top bar's back leaves the screen directly, whatever the page history.
        SimpleTopBar(title = title.orEmpty(), showBackButton = true, onBackClick = { navController.navigateUp() })
        Box(Modifier.fillMaxSize()) {
            // The page waits for the headers, so its first request already carries them and the cookie.
            if (header.isNotEmpty()) {
                // JavaScript and DOM storage are switched on for the WebView when it is created.
                WebView(
                    state = webViewState,
                    modifier = Modifier.fillMaxSize(),
                    navigator = navigator,
                    onCreated = { it.settings.javaScriptEnabled = true; it.settings.domStorageEnabled = true },
                    client = client,
                    chromeClient = chromeClient,
                )
            }
            // The spinner covers both waits: first for the headers, then for the page to load.
            if (header.isEmpty() || webViewState.isLoading) CustomLoading(Modifier.align(Alignment.Center))
        }
    }
}

/** Starts an outside app; with none there to take it, says so. */
private fun launch(context: Context, intent: Intent) {
    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // When no app can handle the intent, a short toast says so and nothing else happens.
        Toast.makeText(context, "برنامه‌ای برای باز کردن این پیوند نصب نیست.", Toast.LENGTH_SHORT).show()
    }
}

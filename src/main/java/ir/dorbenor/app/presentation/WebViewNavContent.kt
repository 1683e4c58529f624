/*
 * Opens WebViewScreen for a url argument and an optional title taken from the back-stack entry,
 * passing along the nav controller and a pop-back-stack callback.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.webView.presentation.screen.WebViewScreen
import java.net.URLDecoder

@Composable
fun WebViewNavContent(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    popBackStack: (route: String, inclusive: Boolean) -> Unit,
) {
    val encodedUrl = navBackStackEntry.arguments?.getString("url")
    val title = navBackStackEntry.arguments?.getString("title", null)
    // The url arrives percent-encoded, so "a%2Fb" becomes "a/b" and "+" becomes a space; a null
    // url makes decode throw.
    val url = URLDecoder.decode(encodedUrl, "UTF-8")
    WebViewScreen(
        url = url,
        navController = navController,
        popBackStack = popBackStack,
        title = title,
    )
}

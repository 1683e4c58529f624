/*
 * Builds the app's root screen: a navigation host, a column of alerts drawn from the view model's
 * UI state, and a dialog for Firebase messages that arrive while the app is in the foreground.
 * Three effects feed it. One reacts to the unauthorized error in the UI state, one follows
 * deeplinks from FirebaseEventFlows, and one stores each foreground message in remembered state,
 * which drives the dialog. Routes taken from messages go through navigateBasedOnFcmMessageRoute.
 * That function either hands web addresses to encodeUrlAndNavigateToWebView or navigates by URI.
 */
package ir.dorbenor.app.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.google.firebase.messaging.RemoteMessage
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import ir.dorbenor.service.cloudMessaging.WebEngageModel
import java.net.URLEncoder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * startDestination defaults to "Splash", and goToStoreAfterPaymentPressed is passed unchanged to
 * the nav graph.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DorbenorApp(
    dorbenorAppViewModel: DorbenorAppViewModel = hiltViewModel(),
    startDestination: String = "Splash",
    goToStoreAfterPaymentPressed: () -> Unit = {},
) {
    // The one controller is shared by every navigation lambda, the effects and the top-level
    // helper functions, so all navigation acts on the same back stack.
    val navController: NavHostController = rememberNavController()
    // UiState
    val uiState: DorbenorAppUiState by dorbenorAppViewModel.uiState.collectAsState()

    // Firebase message handler
    val context: Context = LocalContext.current
    // These four states together describe the single dialog. The foreground collector writes all
    // of them at once, and the dialog block reads them on the next recomposition.
    var fcmForegroundMessage: RemoteMessage? by remember { mutableStateOf(null) }
    var showFcmForegroundMessageDialog: Boolean by remember { mutableStateOf(false) }
    var isMessageFromWebEngage: Boolean by remember { mutableStateOf(false) }
    var webEngageFcmMessage: WebEngageModel? by remember { mutableStateOf(null) }

    // Navigation Handlers
    val onBack: () -> Unit = { navController.navigateUp() }
    val onNavigateToScreen: (String) -> Unit = { screen: String -> navController.navigate(screen) }
    val onNavigateToScreenWithPopUp: (String, String) -> Unit =
        { screen: String, popUpScreen: String ->
            navController.navigate(
                screen,
                navOptions {
                    // Inclusive pops popUpScreen itself as well. For example, with screen "Home"
                    // and popUpScreen "Splash", Splash and everything above it are removed before
                    // Home is pushed, so Back cannot return to Splash.
                    popUpTo(popUpScreen) { inclusive = true }
                },
            )
        }

    // The title may be null. It is then left out of the WebView route.
    val onNavigateToWebView: (String, String?) -> Unit = { url: String, title: String? ->
        encodeUrlAndNavigateToWebView(
            url = url,
            navController = navController,
            title = title,
        )
    }

    val onLaunchBrowser: (uri: String) -> Unit = { uri: String ->
        try {
            // If no installed activity handles ACTION_VIEW for this URI, startActivity throws, and
            // the catch shows a fixed alert for 3500 ms instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri.toUri()))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            val alertModel = AlertModel(
                message = "لطفا یک مرورگر روی موبایل خود نصب نمایید",
            )
            dorbenorAppViewModel.alertHandler.showAlertWithDuration(alertModel, 3500L)
        }
    }

    val popBackStack: (String, Boolean) -> Unit = { route, inclusive ->
        navController.popBackStack(route, inclusive)
    }

    // A 401 wiped the session: on to the route the interceptor passed on, with the back stack cleared.
    // The error is then cleared, so that the next 401 sets it again.
    LaunchedEffect(uiState.unAuthorizedError) {
        (uiState.unAuthorizedError?.second as? String)?.let { route ->
            navController.navigate(route) { popUpTo(navController.graph.id) { inclusive = true } }
            dorbenorAppViewModel.uiState.update { it.copy(unAuthorizedError = null) }
        }
    }

    // Deeplinks received through Firebase messages.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the collection lasts as long as this composition. collectLatest cancels a
        // navigation still in progress when a newer deeplink arrives.
        FirebaseEventFlows.fcmDeeplinkFlow.collectLatest { deeplink: String ->
            navigateBasedOnFcmMessageRoute(
                navController = navController,
                route = deeplink,
            )
        }
    }

    // Firebase messages received while the app is in the foreground.
    LaunchedEffect(Unit) {
        // If parseWebEngageMessage returns null, isMessageFromWebEngage ends up false, and the
        // dialog falls back to the message's notification fields. Each new message replaces the
        // previous one and reopens the dialog.
        FirebaseEventFlows.foregroundFcmMessage.collectLatest { (message: RemoteMessage, fromWebEngage: Boolean) ->
            val webEngageModel: WebEngageModel? = if (fromWebEngage) dorbenorAppViewModel.parseWebEngageMessage(message) else null
            fcmForegroundMessage = message
            isMessageFromWebEngage = webEngageModel != null
            webEngageFcmMessage = webEngageModel
            showFcmForegroundMessageDialog = true
        }
    }

    // Providing null turns off the overscroll effect for every scrollable inside this tree.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Box(
            modifier = Modifier
                .navigationBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            // The NavHost comes first in the Box, so the alert column and dialog declared after it
            // are drawn on top of every screen.
            NavHost(
                navController = navController,
                startDestination = startDestination,
                builder = DorbenorAppNavGraph(
                    onBack = onBack,
                    onNavigateToScreen = onNavigateToScreen,
                    onLaunchBrowser = onLaunchBrowser,
                    onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
                    onNavigateToWebView = onNavigateToWebView,
                    navController = navController,
                    goToStoreAfterPaymentPressed = goToStoreAfterPaymentPressed,
                    popBackStack = popBackStack,
                ),
            )

            // Alerts
            LazyColumn(
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .statusBarsPadding()
                    .graphicsLayer(),
                contentPadding = PaddingValues(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each alert's dismissal hands that same model to alertHandler.removeAlert.
                items(uiState.alertItems) { alertModel: AlertModel ->
                    AlertItem(
                        alertModel = alertModel,
                        onDismiss = { dorbenorAppViewModel.alertHandler.removeAlert(alertModel) },
                    )
                }
            }

            // Firebase Custom Alert Dialog
            if (showFcmForegroundMessageDialog && fcmForegroundMessage != null) {
                val title: String? =
                    if (!isMessageFromWebEngage) {
                        fcmForegroundMessage!!.notification?.title
                    } else {
                        webEngageFcmMessage?.title
                    }

                val message: String? =
                    if (!isMessageFromWebEngage) {
                        fcmForegroundMessage!!.notification?.body
                    } else {
                        webEngageFcmMessage?.message
                    }

                // ctaActionLink only decides whether the confirm button appears. onConfirm reads
                // the route again when clicked.
                val ctaActionLink: String? =
                    if (!isMessageFromWebEngage) {
                        fcmForegroundMessage!!.data["route"]
                    } else {
                        webEngageFcmMessage?.cta?.actionLink
                    }

                // Dismissing only hides the dialog. The message state stays until the next message
                // overwrites it.
                val dismissDialog: () -> Unit = {
                    showFcmForegroundMessageDialog = false
                }

                CustomDialog(
                    title = title,
                    description = message,
                    onDismiss = dismissDialog,
                    onConfirm = {
                        val route: String? =
                            if (!isMessageFromWebEngage) {
                                fcmForegroundMessage?.data?.get("route")
                            } else {
                                webEngageFcmMessage?.cta?.actionLink
                            }
                        if (route != null) {
                            // A route is followed only on confirm; with a null route the dialog
                            // just closes.
                            navigateBasedOnFcmMessageRoute(navController = navController, route = route)
                        }
                        showFcmForegroundMessageDialog = false
                    },
                    dismissible = true,
                    showConfirmButton = ctaActionLink != null,
                    showDismissButton = true,
                )
            }
        }
    }
}

fun navigateBasedOnFcmMessageRoute(navController: NavHostController, route: String) {
    // The branch needs at least 9 characters and "webview" starting at index 0, 1 or 2. For
    // example, "/webview/page" passes and substring(9) yields "page", while any route shorter than
    // 9 goes to the URI branch.
    if (route.length >= 9 && route.indexOf("webview") in 0..2) {
        // The page address follows a 9-character webview prefix.
        encodeUrlAndNavigateToWebView(
            url = route.substring(9),
            navController = navController,
        )
    } else {
        try {
            // navigate(Uri) matches the route against the graph's deep links. The catch drops an
            // unmatched route without any message to the user.
            navController.navigate(route.toUri())
        } catch (illegalArgumentException: IllegalArgumentException) {
            // No destination in the graph matches this route.
        }
    }
}

/**
 * The whole address is form-encoded so that its slashes and question marks cannot split the
 * "WebView/{url}" route. For example, url "a b/c" with title "x y" becomes
 * "WebView/a+b%2Fc?title=x%20y".
 */
fun encodeUrlAndNavigateToWebView(url: String, navController: NavController, title: String? = null) {
    val encodedUrl = URLEncoder.encode(url, "UTF-8")
    var route = "WebView/$encodedUrl"

    // A null or blank title adds no query parameter, so the route is just "WebView/" plus the
    // encoded address.
    if (!title.isNullOrBlank()) {
        route = "$route?title=${Uri.encode(title)}"
    }
    navController.navigate(route)
}

/*
 * Shows SplashScreen and forwards the caller's navigate-with-pop-up and browser-launch callbacks
 * unchanged, so the splash logic triggers navigation without holding a nav controller.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.dorbenor.splash.presentation.screen.SplashScreen

@Composable
fun SplashNavContent(
    navBackStackEntry: NavBackStackEntry,
    onNavigateToScreenWithPopUp: (String, String) -> Unit,
    onLaunchBrowser: (String) -> Unit,
) {
    SplashScreen(
        onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
        onLaunchBrowser = onLaunchBrowser,
    )
}

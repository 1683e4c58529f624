/*
 * Renders the debts screen for a back-stack entry, reading filterTypes, carId and secret from its
 * arguments and forwarding them together with the web view, screen and back callbacks given at
 * construction.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.core.presentation.util.toList
import ir.dorbenor.debts.presentation.screen.DebtsScreen

class DebtsRoute(
    private val navController: NavHostController,
    private val onNavigateToWebView: (redirectUrl: String, ssoToken: String) -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val filterTypesString = entry.arguments?.getString("filterTypes")
        // filterTypes arrives as one string and is converted with the core toList extension; it
        // stays null when the argument is missing.
        val filterTypes = filterTypesString?.toList()
        val carId = entry.arguments?.getString("carId")
        val secret = entry.arguments?.getString("secret")
        // Any of filterTypes, carId and secret may be null here and is passed on unchanged.
        DebtsScreen(
            navController = navController,
            onNavigateToWebView = onNavigateToWebView,
            onNavigateToScreen = onNavigateToScreen,
            onBack = onBack,
            filterTypes = filterTypes,
            carId = carId,
            secret = secret
        )
    }
}

/*
 * Renders the police penalty screen with the nav controller; the back-stack entry is accepted but
 * none of its arguments are read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.policePenalty.presentation.screen.PolicePenaltyScreen

class PolicePenaltyRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        PolicePenaltyScreen(
            navController = navController
        )
    }
}

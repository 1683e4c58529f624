/*
 * Shows WalkThroughScreen for its navigation destination, handing it the nav controller so the
 * screen performs its own navigation.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.walkThrough.presentation.screen.WalkThroughScreen

@Composable
fun WalkThroughNavContent(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    WalkThroughScreen(navController = navController)
}

/*
 * Shows CitySelectionScreen for its navigation destination, handing it the nav controller so the
 * screen drives navigation itself.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.citySelection.presentation.screen.CitySelectionScreen

@Composable
fun CitySelectionNavContent(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    CitySelectionScreen(navController = navController)
}

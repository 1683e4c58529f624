/*
 * Shows ProfileScreen for its navigation destination, passing just the nav controller.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.profile.presentation.screen.ProfileScreen

@Composable
fun ProfileNavContent(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    ProfileScreen(navController)
}

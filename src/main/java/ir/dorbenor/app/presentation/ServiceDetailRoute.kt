/*
 * Renders the service detail screen for a back-stack entry, reading its id argument and passing it
 * with the nav controller.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.carServiceDetail.screen.ServiceDetailScreen

class ServiceDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Null when the entry has no arguments bundle or no id key.
        val id = entry.arguments?.getString("id")
        ServiceDetailScreen(navController, id)
    }
}

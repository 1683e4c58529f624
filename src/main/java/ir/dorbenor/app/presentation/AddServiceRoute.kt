/*
 * Renders the add-service screen for a back-stack entry, reading its id argument and passing it
 * along with the nav controller.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.addService.screen.AddServiceScreen

class AddServiceRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Null when the entry has no arguments bundle or the id key is absent.
        val id = entry.arguments?.getString("id")
        AddServiceScreen(navController, id)
    }
}

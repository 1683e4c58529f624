/*
 * Renders the car service list screen with the nav controller; the back-stack entry is accepted
 * but no arguments are read from it.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.carServiceList.screen.CarServiceScreen

class CarServiceRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        CarServiceScreen(navController)
    }
}

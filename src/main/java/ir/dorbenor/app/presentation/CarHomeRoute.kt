/*
 * Renders the car service home screen for a back-stack entry; the entry itself is not read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.homeScreen.CarServiceHomeScreen

class CarHomeRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Screen selection goes to CarHomeOnScreenSelected, whose invoke does nothing with the
        // chosen screen.
        CarServiceHomeScreen(
            navController,
            onScreenSelected = CarHomeOnScreenSelected
        )
    }
}

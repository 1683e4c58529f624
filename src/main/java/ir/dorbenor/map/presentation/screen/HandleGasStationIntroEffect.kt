/*
 * Applies intro-page effects to navigation by popping the intro page and, when moving on, opening
 * the gas station screen.
 */
package ir.dorbenor.map.presentation.screen

import androidx.navigation.NavController
import ir.dorbenor.map.presentation.viewmodel.GasStationIntroPageContract

suspend fun handleGasStationIntroEffect(
    effect: GasStationIntroPageContract.Effect,
    navController: () -> NavController,
    ) {
    when (effect) {
        is GasStationIntroPageContract.Effect.ClosePage -> {
            navController().popBackStack()
        }
        is GasStationIntroPageContract.Effect.NavigateToGasStation -> {
            // Popping first leaves the intro off the back stack, so going back skips it.
            navController().popBackStack()
            navController().navigate("GasStationScreen")
        }
    }
}

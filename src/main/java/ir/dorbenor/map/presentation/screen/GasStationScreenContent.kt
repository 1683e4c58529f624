/*
 * Hands the view model and the lazily supplied NavController straight to GasStationScreen, adding
 * nothing else.
 */
package ir.dorbenor.map.presentation.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ir.dorbenor.map.presentation.viewmodel.GasStationViewModel

@Composable
fun GasStationScreenContent(
    viewModel: GasStationViewModel,
    navController: () -> NavController
) {
    GasStationScreen(
            viewModel = viewModel,
            navController = navController
    )
}

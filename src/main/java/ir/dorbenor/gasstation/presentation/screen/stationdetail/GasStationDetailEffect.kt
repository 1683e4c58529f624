/*
 * Carries out station-detail effects. Closing steps back, a message shows a snackbar, and a
 * location effect passes its coordinates to the navigation-app launcher.
 */
package ir.dorbenor.gasstation.presentation.screen.stationdetail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailContract.Effect
import ir.dorbenor.core.presentation.util.openNavigationApps

@Suppress("detekt:all")
internal suspend fun handleGasStationDetailEffect(
    effect: Effect,
    navController: () -> NavController,
    context: Context,
    snackBarHostState: SnackbarHostState,
) {
    when (effect) {
        Effect.ClosePage -> navController().navigateUp()
        is Effect.ShowMessage -> snackBarHostState.showSnackbar(effect.snackBar.message)
        is Effect.OpenNavigationApps -> {
            openNavigationApps(
                context,
                effect.latitude,
                effect.longitude,
            )
        }
    }
}

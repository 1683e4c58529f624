/*
 * Carries out one side effect from the gas station detail view model: closing the page, opening
 * navigation apps at the given coordinates, or showing a snackbar message.
 */
package ir.dorbenor.map.presentation.screen

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import ir.dorbenor.map.presentation.viewmodel.GasStationDetailContract.Effect

suspend fun handleGasStationDetailEffect(
    effect: Effect,
    navController: () -> NavController,
    context: Context,
    snackBarHostState: SnackbarHostState,
) {
    when (effect) {
        is Effect.ClosePage -> {
            navController().navigateUp()
        }

        is Effect.OpenNavigationApps -> {
            openNavigationApps(
                context = context,
                latitude = effect.latitude,
                longitude = effect.longitude,
            )
        }

        is Effect.ShowMessage -> {
            // This suspends until the snackbar is dismissed or times out, so the caller collecting
            // effects waits here too.
            snackBarHostState.showSnackbar(effect.snackBar.message)
        }
    }
}

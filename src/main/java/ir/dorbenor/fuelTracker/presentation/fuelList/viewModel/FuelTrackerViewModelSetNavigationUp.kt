/*
 * Sets navigateUp atomically through update, keeping every other state field unchanged.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.flow.update

suspend fun FuelTrackerViewModel.setNavigationUp() {
    uiState.update {
        it.copy(
            navigateUp = true
        )
    }
}

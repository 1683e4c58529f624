/*
 * Emits the caller-built state unchanged, so any loading flag must already be set in it.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

suspend fun FuelTrackerViewModel.showLoading(newState: FuelUiState) {
    uiState.emit(newState)
}

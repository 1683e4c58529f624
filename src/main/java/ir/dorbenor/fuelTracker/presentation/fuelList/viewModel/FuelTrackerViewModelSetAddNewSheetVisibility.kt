/*
 * Emits the caller-built state whole, so the sheet flag must already be set in it.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

suspend fun FuelTrackerViewModel.setAddNewSheetVisibility(newState: FuelUiState) {
    uiState.emit(newState)
}

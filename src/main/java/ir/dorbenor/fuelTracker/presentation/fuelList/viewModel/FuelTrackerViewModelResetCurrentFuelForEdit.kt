package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

/**
 * Clear the current fuel context for edit.
 *
 * This function clears [FuelUiState.currentFuelForEdit] (set to `null`).
 *
 * example:
 *    viewModel.resetCurrentFuelForEdit()
 */
suspend fun FuelTrackerViewModel.resetCurrentFuelForEdit() {
    // Emits a copy of the current value, so every other field is kept.
    uiState.emit(
        uiState.value.copy(
            currentFuelForEdit = null
        )
    )
}

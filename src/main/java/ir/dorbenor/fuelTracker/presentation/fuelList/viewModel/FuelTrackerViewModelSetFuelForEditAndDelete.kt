package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

/**
 * Handle the selection of a fuel item by the user.
 *
 * This function emits the given state as the new UI state.
 *
 * @param newState The updated [FuelUiState] containing the selected item and flags.
 */
suspend fun FuelTrackerViewModel.setFuelForEditAndDelete(newState: FuelUiState) {
    // The caller's state replaces the current one whole; nothing is merged.
    uiState.emit(newState)
}

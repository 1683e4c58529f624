package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

/**
 * Handle the selection of a new fuel price from the "Add New" or "Edit" form.
 *
 * This function updates both the UI state and the form data:
 * 1. Updates the [uiState] to reflect which price is currently selected in the list.
 * 2. Passes the selected price on to the add-fuel form state.
 *
 * @param newState The updated [FuelUiState] containing the new list with 'isSelected' flags updated.
 * @param fuelPriceModel The specific [FuelPriceModel] that the user tapped.
 */
suspend fun FuelTrackerViewModel.setSelectedFuelPrice(
    newState: FuelUiState,
    fuelPriceModel: FuelPriceModel?
) {
    // The list selection is emitted first, then the same price goes to the form state; a null
    // price keeps the form's current one.
    uiState.emit(newState)
    updateAddFuelState(
        fuelPrice = fuelPriceModel ?: uiState.value.addFuelData.selectedFuelPrice
    )
}

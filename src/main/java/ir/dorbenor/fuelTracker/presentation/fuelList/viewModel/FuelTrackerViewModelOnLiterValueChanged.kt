/*
 * Passes the typed liter text unchanged into the add-fuel form state.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

suspend fun FuelTrackerViewModel.onLiterValueChanged(liter: String) {
    updateAddFuelState(
        liter = liter
    )
}

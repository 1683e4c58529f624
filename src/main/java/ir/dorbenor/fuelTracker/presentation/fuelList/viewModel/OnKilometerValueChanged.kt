/*
 * Forwards the raw kilometer text unchanged to the add-fuel state update.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

// Handle kilometer input change
internal suspend fun FuelTrackerViewModel.onKilometerValueChanged(kilometer: String) {
    updateAddFuelState(kilometer = kilometer)
}

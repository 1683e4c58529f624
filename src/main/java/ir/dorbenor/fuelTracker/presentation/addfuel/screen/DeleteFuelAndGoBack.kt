/*
 * Deletes a fuel entry, closes the delete sheet, then navigates back.
 */
package ir.dorbenor.fuelTracker.presentation.addfuel.screen

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel

class DeleteFuelAndGoBack(
    private val viewModel: FuelTrackerViewModel,
    private val onBack: () -> Unit,
) {
    suspend operator fun invoke(fuel: FuelModel) {
        // If this throws, the sheet stays open and no navigation happens.
        viewModel.deleteFuel(fuel)
        viewModel.setDeleteFuelSheetVisibility(false)
        onBack()
    }
}

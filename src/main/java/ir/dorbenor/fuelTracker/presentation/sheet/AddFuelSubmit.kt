package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.runtime.State
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

/**
 * Reads newFuelModel.value when called, so the latest model is the one submitted.
 */
suspend fun AddFuelSubmit(
    fuelToAdd: suspend (FuelModel, Boolean) -> Unit,
    currentFuelForEdit: FuelModel?,
    newFuelModel: State<FuelModel>,
) {
    // The flag is true when a new entry is added rather than an existing one edited.
    fuelToAdd(newFuelModel.value, currentFuelForEdit == null)
}

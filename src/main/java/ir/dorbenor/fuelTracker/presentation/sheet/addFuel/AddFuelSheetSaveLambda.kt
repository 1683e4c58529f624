/*
 * Wraps saving as a suspend call to fuelToAdd.
 */
package ir.dorbenor.fuelTracker.presentation.sheet.addFuel

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

class `AddFuelSheetKt$AddFuelSheet$1$2`(
    val fuelToAdd: suspend (addNewFuel: Boolean) -> Unit,
    val currentFuelForEdit: FuelModel?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Passes true when currentFuelForEdit is null, and false when editing.
        fuelToAdd(currentFuelForEdit == null)
    }
}

/*
 * Passes the current fuel to the supplied delete callback, suspending until it returns.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

internal suspend fun deleteFuelAction(
    onDeleteFuel: suspend (FuelModel) -> Unit,
    currentFuel: FuelModel,
) = onDeleteFuel(currentFuel)

/*
 * Turns a fuel price callback into a no-argument click handler that hands over the stored model
 * each time it is invoked.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

internal class FuelPriceSelectAction(
 private val onSelectedFuel: (FuelPriceModel) -> Unit,
 private val fuelPriceModel: FuelPriceModel,
) : () -> Unit {
  override operator fun invoke() = onSelectedFuel(fuelPriceModel)
}

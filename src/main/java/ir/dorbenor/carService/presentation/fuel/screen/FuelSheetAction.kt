/*
 * Dispatches a delete event for the held fuel id; when the id is null, invoking it does nothing.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract

class FuelSheetAction(
    private val dispatcher: (FuelContract.Event) -> Unit,
    private val fuelId: String?,
) {
    operator fun invoke() {
        fuelId?.let { dispatcher(FuelContract.Event.DeleteFuel(it)) }
    }
}

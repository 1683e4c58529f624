/*
 * Sends the first load event for the fuel screen: with an id it requests that fuel's data, and
 * without one it requests default data.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract

class FetchFuelOnStart(
    private val fuelId: String?,
    private val dispatcher: (FuelContract.Event) -> Unit,
) {
    suspend operator fun invoke() {
        if (fuelId != null) {
            dispatcher(FuelContract.Event.FetchFuelData(fuelId))
        } else {
            dispatcher(FuelContract.Event.FetchDefaultData)
        }
    }
}

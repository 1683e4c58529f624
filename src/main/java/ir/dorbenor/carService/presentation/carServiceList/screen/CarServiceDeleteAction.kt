/*
 * Binds one car service to the optional delete callback as a no-argument function; invoking it
 * passes that model on, or does nothing if the callback is null.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import ir.dorbenor.carService.data.model.CarServiceModel

private class CarServiceDeleteAction(
    private val onDeleteButtonPressed: ((CarServiceModel) -> Unit)?,
    private val currentCarServiceModel: CarServiceModel,
) : () -> Unit {
    override fun invoke() {
        onDeleteButtonPressed?.invoke(currentCarServiceModel)
    }
}

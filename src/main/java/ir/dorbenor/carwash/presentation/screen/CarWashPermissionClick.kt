/*
 * Dispatches the car wash permission-click event each time it is invoked, with no arguments.
 */
package ir.dorbenor.carwash.presentation.screen

import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract

internal class CarWashPermissionClick(private val dispatcher: (Any) -> Unit) { operator fun invoke() {
    dispatcher(CarWashContract.Event.OnPermissionClicked)
} }

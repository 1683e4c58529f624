/*
 * Wraps a picker-opening callback as a no-argument action that requests a new car type picker on
 * each call.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.editCarPrice.widget

import ir.dorbenor.carService.domain.entities.carPrice.state.PickerType

private class OpenCarTypePicker(private val onOpenPickerSheet: (PickerType) -> Unit) : () -> Unit {
    override fun invoke() {
        onOpenPickerSheet(PickerType.CarType())
    }
}

/*
 * No-argument click callback; each call passes a fresh PickerType.CarType to the host's
 * open-picker-sheet handler.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget

import ir.dorbenor.home.domain.entity.carPrice.state.PickerType

internal class CarTypePickerAction(private val onOpenPickerSheet: (PickerType) -> Unit) : () -> Unit {
    override fun invoke() =
        onOpenPickerSheet(PickerType.CarType())
}

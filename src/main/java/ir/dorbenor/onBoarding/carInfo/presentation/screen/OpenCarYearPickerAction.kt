/*
 * Click action that asks the host to open the picker sheet for choosing a car year.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import ir.dorbenor.home.domain.entity.carPrice.state.PickerType

internal class OpenCarYearPickerAction(
    private val onOpenPickerSheet: (PickerType) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A new CarYear picker type is built on every click.
        onOpenPickerSheet(PickerType.CarYear())
    }
}

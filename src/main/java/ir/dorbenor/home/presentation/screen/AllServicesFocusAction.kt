/*
 * A no-argument callback that clears focus and then dispatches an event chosen by classId.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.ui.focus.FocusManager

import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract

internal class AllServicesFocusAction(
    private val focusManager: FocusManager,
    private val dispatcher: (Any) -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // With classId 0 it dispatches SetAddUpdateCarSheet from AllServicesContract, and any
        // other value dispatches FuelContract.Event.OnBack; focus is cleared first in both cases.
        when (classId) {
            0 -> {
                focusManager.clearFocus()
                dispatcher(AllServicesContract.Event.SetAddUpdateCarSheet())
            }
            else -> {
                focusManager.clearFocus()
                dispatcher(FuelContract.Event.OnBack)
            }
        }
    }
}

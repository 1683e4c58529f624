/*
 * Packages a call to CarRoadFilterComponent as a composable function object that holds its four
 * arguments.
 */
package ir.dorbenor.carService.presentation.road.component

import androidx.compose.runtime.Composable

class CarRoadFilterComponentContent(
    private val isDateFiltered: Boolean,
    private val isTypeFiltered: Boolean,
    private val onServiceTypeResetClicked: () -> Unit,
    private val onFilterClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must match CarRoadFilterComponent's
        // parameters.
        CarRoadFilterComponent(
            isDateFiltered,isTypeFiltered,onServiceTypeResetClicked,onFilterClicked
        )
    }
}

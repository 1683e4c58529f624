/*
 * A named service type paired with whether it is selected.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

data class ServiceType(
    val name: String, val selected: Boolean
)

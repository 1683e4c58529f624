/*
 * Wraps a station and a navigation callback as a no-argument action that passes that station to
 * the callback.
 */
package ir.dorbenor.gasstation.presentation.component

import ir.dorbenor.gasstation.presentation.model.GasStationUiModel

internal class GasStationDetailBottomBarAction(
    private val onNavigationClicked: (GasStationUiModel) -> Unit,
    private val gasStationItem: GasStationUiModel,
) : () -> Unit {
    override fun invoke() {
        onNavigationClicked(gasStationItem)
    }
}

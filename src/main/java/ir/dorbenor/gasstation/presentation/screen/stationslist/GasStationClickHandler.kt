/*
 * Wraps a click callback as a function object that always reports the station it was built with
 * and ignores its argument.
 */
package ir.dorbenor.gasstation.presentation.screen.stationslist

import ir.dorbenor.gasstation.presentation.model.GasStationUiModel

class GasStationClickHandler(
    private val onGasStationClicked: (GasStationUiModel) -> Unit,
    private val gasStation: GasStationUiModel
) : (GasStationUiModel) -> Unit {
    override fun invoke(it: GasStationUiModel) {
        onGasStationClicked(gasStation)
    }
}

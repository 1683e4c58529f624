package ir.dorbenor.map.presentation.screen

import ir.dorbenor.map.presentation.model.GasStationUiModel

// Forwards a click to the callback with the gas station captured for this item.
class GasStationListItemHandler(
    private val onGasStationClicked: (GasStationUiModel) -> Unit,
    private val gasStation: GasStationUiModel,
) : (GasStationUiModel) -> Unit {
    /**
     * The argument is ignored; the captured station is always passed instead.
     */
    override fun invoke(it: GasStationUiModel) {
        onGasStationClicked(gasStation)
    }
}

/*
 * Forwards a station id to the detail view model's getGasStation call and returns nothing itself.
 */
package ir.dorbenor.gasstation.presentation.screen.stationdetail

import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel

@Suppress("detekt:all")
internal fun loadGasStation(
    viewModel: GasStationDetailViewModel,
    gasStationId: String,
) {
    viewModel.getGasStation(gasStationId)
}

/*
 * Asks the detail view model to fetch the gas station by id.
 */
package ir.dorbenor.map.presentation.screen

import ir.dorbenor.map.presentation.viewmodel.GasStationDetailViewModel

fun loadGasStation(model: GasStationDetailViewModel, id: String) {
    model.getGasStation(id)
}

/*
 * Holds a handler that ignores every city-selection event it receives.
 */
package ir.dorbenor.gasstation.presentation.screen.cityselection

import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract.Event

internal val GasStationCitySelectionEventLambda: (Event) -> Unit = {}

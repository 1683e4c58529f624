/*
 * Forwards a navigation event to the dispatcher when the intro state allows it.
 */
package ir.dorbenor.map.presentation.screen

import ir.dorbenor.map.presentation.viewmodel.GasStationIntroPageContract

fun dispatchGasStationIntroNavigation(
    state: GasStationIntroPageContract.State,
    dispatcher: (GasStationIntroPageContract.Event) -> Unit
) {
    // Only an exact true dispatches; any other value sends nothing.
    if (state.gasStationIntroStatus == true) {
        dispatcher(GasStationIntroPageContract.Event.OnNavigateToGasStation)
    }
}

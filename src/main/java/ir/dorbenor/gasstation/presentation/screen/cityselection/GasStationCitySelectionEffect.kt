/*
 * Turns each city-selection effect into navigation. A back effect steps back, and a confirmed
 * selection either steps back or hands the station route plus the selection route pattern to the
 * pop-up-inclusive callback.
 */
package ir.dorbenor.gasstation.presentation.screen.cityselection

import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract.Effect

@Suppress("detekt:all")
internal suspend fun handleGasStationCitySelectionEffect(
    effect: Effect,
    navigateUp: () -> Unit,
    closeAfterSubmit: Boolean?,
    onNavigateToScreenWithPopUpInclusive: (String, String?) -> Unit,
) {
    when (effect) {
        Effect.NavigateUp -> navigateUp()
        Effect.CitySelectionConfirmed -> {
            // A null flag counts as false, so only an explicit true skips the jump to the station
            // screen.
            if (closeAfterSubmit == true) {
                navigateUp()
            } else {
                onNavigateToScreenWithPopUpInclusive(
                    "GasStationScreen",
                    "GasStationCitySelectionScreen?closeAfterSubmit={closeAfterSubmit}",
                )
            }
        }
    }
}

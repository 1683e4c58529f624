/*
 * Turns intro-page effects into navigation. A destination effect goes to its target and names the
 * intro screen as the route to pop, and a close effect steps back.
 */
package ir.dorbenor.gasstation.presentation.screen.intro

import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract.Effect

@Suppress("detekt:all")
internal suspend fun handleGasStationIntroPageEffect(
    effect: Effect,
    navigateUp: () -> Unit,
    onNavigateToScreenWithPopUpInclusive: (String, String?) -> Unit,
) {
    when (effect) {
        is Effect.NavigateToDestinationInclusive -> {
            onNavigateToScreenWithPopUpInclusive(effect.destination, "GasStationIntroPageScreen")
        }

        Effect.ClosePage -> navigateUp()
    }
}

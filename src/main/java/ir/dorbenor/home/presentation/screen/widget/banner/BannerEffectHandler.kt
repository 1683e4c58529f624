/*
 * Turns banner effects into navigation: NavigateToScreen hands the item's routeTarget to
 * onNavigateToScreen, NavigateToWebView passes it with an empty second argument, and other effects
 * are ignored.
 */
package ir.dorbenor.home.presentation.screen.widget.banner

import ir.dorbenor.home.presentation.viewmodel.BannerContract

internal class BannerEffectHandler(
    private val onNavigateToScreen: (String) -> Unit,
    private val onNavigateToWebView: (String, String) -> Unit
) : suspend (BannerContract.Effect) -> Unit {
    override suspend fun invoke(effect: BannerContract.Effect) {
        when (effect) {
            is BannerContract.Effect.NavigateToScreen -> {
                // A null routeTarget means no navigation.
                effect.item.routeTarget
                    ?.let(onNavigateToScreen)
            }

            is BannerContract.Effect.NavigateToWebView -> {
                effect.item.routeTarget
                    ?.let { onNavigateToWebView(it, "") }
            }
            else -> Unit
        }
    }
}

/*
 * Turns all-services effects into UI work, either opening the main bottom sheet or passing a route
 * to the navigation callback, and ignores any other effect.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.material.ModalBottomSheetState

import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AllServicesEffectCollector(
    private val coroutineScope: CoroutineScope,
    private val mainBottomSheetState: ModalBottomSheetState,
    private val onNavigateToRouteTarget: (
        routeType: String,
        routeTarget: String,
        serviceTitle: String?,
    ) -> Unit
) {
    suspend operator fun invoke(effect: AllServicesContract.Effect) {
        when (effect) {
            AllServicesContract.Effect.OpenMainBottomSheet -> {
                // Launched in the supplied scope, so invoke returns without waiting for the
                // sheet's show() to finish.
                coroutineScope.launch { mainBottomSheetState.show() }
            }
            is AllServicesContract.Effect.NavigateToRouteTarget -> {
                // A null route target drops the effect without calling the callback.
                val routeTarget = effect.routeTarget ?: return
                onNavigateToRouteTarget(effect.routeType, routeTarget, effect.title)
            }
            else -> Unit
        }
    }
}

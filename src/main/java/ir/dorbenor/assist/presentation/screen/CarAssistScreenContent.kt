/*
 * Forwards every argument unchanged, in the same order, to CarAssistScreen, and adds no state or
 * effects of its own.
 */
package ir.dorbenor.assist.presentation.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel

@Composable
fun CarAssistScreenContent(
    viewModel: CarAssistViewModel,
    carId: Int,
    onNavigateToScreen: (String) -> Unit,
    visibleDialog: String?,
    carAssistantIsScrolled: () -> Unit,
    lifecycleEvent: Lifecycle.Event,
    onCompleteCarPriceInfoPress: () -> Unit
) {

    // Arguments are passed by position, so their order must follow CarAssistScreen's parameters.
    CarAssistScreen(viewModel, carId, onNavigateToScreen, visibleDialog, carAssistantIsScrolled, lifecycleEvent, onCompleteCarPriceInfoPress)
}

/*
 * Calls onBack whenever the observed UI state has its navigateUp flag set, and otherwise does
 * nothing.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import androidx.compose.runtime.State
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceUiState

fun navigateUpEffect(uiState: State<CarServiceUiState>, onBack: () -> Unit) {
    if (uiState.value.navigateUp)
        onBack()
}

/*
 * Calls onBack when the current UI state requests navigating up.
 */
package ir.dorbenor.fuelTracker.presentation.addfuel.screen

import androidx.compose.runtime.State
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelUiState

class NavigateUpEffect(
    private val uiState: State<FuelUiState>,
    private val onBack: () -> Unit,
) {
    suspend operator fun invoke() {
        // Read at call time; not cleared here.
        if (uiState.value.navigateUp)
            onBack()
    }
}

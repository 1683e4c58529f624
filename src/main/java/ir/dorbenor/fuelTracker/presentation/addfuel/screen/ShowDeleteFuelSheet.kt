/*
 * Opens the delete sheet after copying the entry under edit into the view model's state and hiding
 * the keyboard.
 */
package ir.dorbenor.fuelTracker.presentation.addfuel.screen

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelUiState
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.setFuelForEditAndDelete
import kotlinx.coroutines.launch

class ShowDeleteFuelSheet(
    private val uiState: State<FuelUiState>,
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: FuelTrackerViewModel,
) {
    suspend operator fun invoke() {
        // With no entry under edit, only the keyboard and visibility steps run.
        uiState.value.currentFuelForEdit?.let {
            val state = viewModel.uiState.value.copy(currentFuelForEdit = it)
            // Launched rather than awaited, so the sheet becomes visible without waiting for this
            // state update to finish.
            viewModel.viewModelScope.launch {
                viewModel.setFuelForEditAndDelete(state)
            }
        }
        keyboard?.hide()
        viewModel.setDeleteFuelSheetVisibility(true)
    }
}

package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Clears the fuel model being edited from the UI state.
 * Delegates to [uiState] StateFlow.
 */
fun FuelTrackerViewModel.clearFuelModelForEdit() {
    viewModelScope.launch {
        // Only currentFuelForEdit is reset; every other field keeps its current value.
        uiState.emit(uiState.value.copy(currentFuelForEdit = null))
    }
}

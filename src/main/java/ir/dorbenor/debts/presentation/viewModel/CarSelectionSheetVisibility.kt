/*
 * Emits the caller-built DebtsUiState into _uiState, replacing the entire state, not only sheet
 * visibility.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.carSelectionSheetVisibility(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

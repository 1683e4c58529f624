/*
 * Emits the given DebtsUiState into _uiState, replacing all fields, not only dialog visibility.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.penaltyImageDialogVisibility(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

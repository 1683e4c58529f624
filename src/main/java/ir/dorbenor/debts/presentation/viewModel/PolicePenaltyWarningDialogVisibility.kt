/*
 * Pushes newUiState whole into _uiState; the caller must copy any fields it intends to keep.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.policePenaltyWarningDialogVisibility(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

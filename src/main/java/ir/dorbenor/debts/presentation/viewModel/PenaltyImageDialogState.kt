/*
 * Emits newUiState unchanged into _uiState, suspending the caller until the emit call returns.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.penaltyImageDialogState(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

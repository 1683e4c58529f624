/*
 * Emits newState into _uiState unchanged, replacing the view model's whole UI state.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.selectAllDebtDetailSheetState(newState: DebtsUiState) {
    _uiState.emit(newState)
}

/*
 * Emits newUiState into _uiState as-is, so every field the caller passes replaces the current
 * value.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.debtDetailVisibility(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

/*
 * Replaces the view model's UI state by emitting the caller's full DebtsUiState into _uiState.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.debtItemCheckBoxPressedState(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

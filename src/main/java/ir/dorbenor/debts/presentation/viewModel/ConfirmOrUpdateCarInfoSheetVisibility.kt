/*
 * Pushes the given DebtsUiState into _uiState whole; the caller must build the complete next
 * state.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

suspend fun DebtsViewModel.confirmOrUpdateCarInfoSheetVisibility(newUiState: DebtsUiState) {
    _uiState.emit(
        newUiState
    )
}

/*
 * Pushes a caller-built DebtsUiState into the view model's state flow, replacing it whole.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

class EmitCheckBoxState(
    private val model: DebtsViewModel,
    private val newState: DebtsUiState,
) {
    suspend operator fun invoke() {
        model._uiState.emit(newState)
    }
}

/*
 * Hides the dialog in UI state first, then passes its id to the status use case.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.updateDialogStatus(id: Int) {
    _mutableState.update { it.copy(isDorbenorDialogVisible = false) }
    updateDialogStatusUseCase(id)
}

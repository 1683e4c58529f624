/*
 * Runs fetchDialogUseCase and, only on success, stores the dialog and makes it visible; a failure
 * changes nothing.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.fetchDialogContent() {
    fetchDialogUseCase.invoke()
        .onSuccess { data ->
            _mutableState.update {
                it.copy(dorbenorDialog = data, isDorbenorDialogVisible = true)
            }
        }
}

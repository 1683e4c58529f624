/*
 * Emits a copy of the current state with carServiceList set back to UiState.Empty, keeping every
 * other field.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.core.domain.UiState

suspend fun CarServiceViewModel.refreshCarServiceList() {
    uiState.emit(uiState.value.copy(carServiceList = UiState.Empty))
}

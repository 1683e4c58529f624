/*
 * Replaces the whole UI state with the newState the caller built, unchanged.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.setDescription(newState: CarServiceUiState) {
    uiState.emit(newState)
}

/*
 * Emits the newState the caller supplied as the entire state, replacing every current field.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.updateSelectedServiceTypeList(newState: CarServiceUiState) {
    uiState.emit(newState)
}

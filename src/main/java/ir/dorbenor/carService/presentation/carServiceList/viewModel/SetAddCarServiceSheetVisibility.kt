/*
 * Emits a state copy whose addCarServiceVisibility is the given flag; no other field changes.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.setAddCarServiceSheetVisibility(value: Boolean) {
    uiState.emit(uiState.value.copy(addCarServiceVisibility = value))
}

/*
 * The caller builds the full next state, and it is emitted as is.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.setRemindOption(newState: CarServiceUiState) {
    uiState.emit(newState)
}

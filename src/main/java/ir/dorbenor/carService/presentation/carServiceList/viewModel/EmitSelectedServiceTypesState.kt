/*
 * Replaces selectedServiceTypes in the view model's current ui state with the given list and emits
 * the copy.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun emitSelectedServiceTypesState(model: CarServiceViewModel, list: List<ServiceType>) {
    val value = model.uiState.value
    val newState = value.copy(
        selectedServiceTypes = list
    )
    model.uiState.emit(newState)
}

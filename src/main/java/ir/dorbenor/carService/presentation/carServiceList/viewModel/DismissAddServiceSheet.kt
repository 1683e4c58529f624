/*
 * Dismissing the add-service sheet is handed entirely to resetAddServiceSheetState on the view
 * model.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.dismissAddServiceSheet() {
    resetAddServiceSheetState()
}

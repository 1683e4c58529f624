/*
 * Deletes the service through the view model, then calls onBack only after that suspending call
 * returns.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel

suspend fun onDeleteConfirmClicked(
    viewModel: CarServiceViewModel,
    onBack: () -> Unit
) {
    viewModel.deleteService()
    onBack()
}

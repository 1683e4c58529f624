/*
 * Updates the current service by passing the call to the view model's suspending updateService.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel

suspend fun onUpdateService(
    viewModel: CarServiceViewModel,
) {
    viewModel.updateService()
}

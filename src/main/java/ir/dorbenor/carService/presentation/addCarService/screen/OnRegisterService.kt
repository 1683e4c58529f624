/*
 * Registers a new service by passing the call to the view model's onAddService.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel

suspend fun onRegisterService(
    viewModel: CarServiceViewModel
) {
    viewModel.onAddService()
}

/*
 * Starts loading car info through the view model's getCarInfo; nothing is returned here.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail

import ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel

fun loadCarInfo(viewModel: CarPriceDetailViewModel) {
    viewModel.getCarInfo()
}

/*
 * Leaves updating a car entirely to the view model's own updateCar.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

suspend fun updateCar(homeViewModel: HomeViewModel, car: Car) {
    homeViewModel.updateCar(car = car)
}

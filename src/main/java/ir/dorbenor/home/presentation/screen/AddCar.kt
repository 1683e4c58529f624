/*
 * Adds a car through the view model's repository; on success the car is appended to the car list
 * and the add/update sheet hides, on failure the view model's CRUD failure handler runs.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.update

suspend fun addCar(homeViewModel: HomeViewModel, car: Car) {
    homeViewModel.carRepository.addCar(
        car = car,
        onSuccess = {
            homeViewModel.carData.update {
                // The new list is the current cars plus this car appended at the end.
                it.copy(cars = homeViewModel.carData.value.cars.plus(car))
            }
            homeViewModel.setAddUpdateCarSheetVisibilityTo(false, null)
        },
        onFailed = homeViewModel.onCarCrudOperationFailed
    )
}

/*
 * Asks carRepository to fetch cars, without touching this view model's state.
 */
package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.fetchCarsFromRepository() {
    carRepository.fetchCars()
}

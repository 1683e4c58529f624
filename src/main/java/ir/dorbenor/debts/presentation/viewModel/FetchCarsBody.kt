/*
 * Fetches cars through the repository, which must be a CarRepositoryImpl at runtime or the cast
 * throws ClassCastException.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.data.repository.CarRepositoryImpl

internal suspend fun DebtsViewModel.fetchCarsFromRepository() {
    val repository = carRepository as CarRepositoryImpl
    repository.fetchCars()
}

/*
 * Passes carId to CarRepositoryImpl; the cast throws ClassCastException if carRepository is
 * another implementation.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.data.repository.CarRepositoryImpl

suspend fun DebtsViewModel.storeCurrentCarId(carId: Int) {
    (carRepository as CarRepositoryImpl).storeCurrentCarId(carId)
}

/*
 * Passes the selected car id to the car repository for storage.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.data.repository.CarRepositoryImpl

internal suspend fun HomeViewModel.storeCurrentCarId(id: Int) {
    (carRepository as CarRepositoryImpl).storeCurrentCarId(id)
}

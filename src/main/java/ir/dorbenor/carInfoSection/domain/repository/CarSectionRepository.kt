/*
 * Suspending contract that yields a car's CarSectionUiModel for an id, wrapped in Result.
 */
package ir.dorbenor.carInfoSection.domain.repository

import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel

interface CarSectionRepository {
    suspend fun fetchCarInfo(carId: Int): Result<CarSectionUiModel>
}

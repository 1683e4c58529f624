/*
 * Suspending contract that fetches one car's section data as a Result-wrapped CarSectionDto, so
 * failures come back as values.
 */
package ir.dorbenor.carInfoSection.data.dataStore.remote

import ir.dorbenor.carInfoSection.data.dataStore.remote.model.CarSectionDto

interface CarSectionRemoteDataSource {
    suspend fun fetchCarSectionInfo(carId: Int): Result<CarSectionDto>
}

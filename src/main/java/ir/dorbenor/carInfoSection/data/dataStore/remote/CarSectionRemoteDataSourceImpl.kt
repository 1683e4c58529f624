/*
 * Adapts CarSectionApi to the data-source interface and returns a Result.
 */
package ir.dorbenor.carInfoSection.data.dataStore.remote

import ir.dorbenor.carInfoSection.data.dataStore.remote.model.CarSectionDto

class CarSectionRemoteDataSourceImpl(
    private val api: CarSectionApi
) : CarSectionRemoteDataSource {
    /**
     * Any Throwable the call throws becomes Result.failure.
     */
    override suspend fun fetchCarSectionInfo(carId: Int): Result<CarSectionDto> = runCatching {
        api.fetchCarSection(carId)
    }
}

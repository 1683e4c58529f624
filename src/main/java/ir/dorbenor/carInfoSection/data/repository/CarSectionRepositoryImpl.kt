/*
 * Turns the remote data source's CarSectionDto result into a CarSectionUiModel, keeping success or
 * failure as a Result.
 */
package ir.dorbenor.carInfoSection.data.repository

import ir.dorbenor.carInfoSection.data.dataStore.remote.CarSectionRemoteDataSourceImpl
import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel
import ir.dorbenor.carInfoSection.domain.repository.CarSectionRepository

class CarSectionRepositoryImpl(
    private val remoteDataSource: CarSectionRemoteDataSourceImpl
) : CarSectionRepository {
    /**
     * fold maps only the success branch: the TextDto fields go through asDomain, the other fields
     * copy across, and any failure is rewrapped unchanged in a new Result.
     */
    override suspend fun fetchCarInfo(carId: Int): Result<CarSectionUiModel> =
        remoteDataSource.fetchCarSectionInfo(carId).fold(
            onSuccess = {
                Result.success(
                    CarSectionUiModel(
                        id = it.id,
                        license = it.license,
                        carImage = it.carImage,
                        buildYear = it.buildYear.asDomain(),
                        name = it.name.asDomain()
                    )
                )
            },
            onFailure = { Result.failure(it) }
        )
}

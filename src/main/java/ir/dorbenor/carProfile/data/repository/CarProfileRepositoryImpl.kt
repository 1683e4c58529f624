/*
 * Fetches a car profile by id by delegating straight to the remote data source, whose result and
 * errors pass through unchanged.
 */
package ir.dorbenor.carProfile.data.repository

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileRemoteDataSource
import ir.dorbenor.carProfile.domain.repository.CarProfileRepository

class CarProfileRepositoryImpl(
    val carProfileRemoteDataSource: CarProfileRemoteDataSource,
):CarProfileRepository {
    override suspend fun fetchCarProfile(carId: Int) = carProfileRemoteDataSource.fetchCarProfile(carId)

}

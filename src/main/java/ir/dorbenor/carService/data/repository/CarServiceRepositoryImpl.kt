package ir.dorbenor.carService.data.repository

import ir.dorbenor.carService.data.dataSource.carService.remote.CarServiceRemoteDataSource
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class CarServiceRepositoryImpl(
    val remoteDataSource: CarServiceRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : CarServiceRepository {

    override suspend fun fetchDebtShortcut(
        plateId: String,
        imeiNumber: String
    ) = remoteDataSource.fetchDebtShortcut(plateId, imeiNumber)
        .flowOn(ioDispatcher)
}

/*
 * Car service repository that forwards every call to the remote data source with the same
 * arguments and returns its result unchanged. Only fetchDebtShortcut is given a dispatcher. The
 * suspend methods run in the caller's context unless the data source switches it itself. Return
 * types are inferred from the data source, so changing a data source signature changes this
 * class's public types.
 */
package ir.dorbenor.carService.data.repository

import ir.dorbenor.carService.data.dataSource.carService.remote.CarServiceRemoteDataSource
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class CarServiceRepositoryImpl(
    val remoteDataSource: CarServiceRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : CarServiceRepository {

    /**
     * flowOn moves only the upstream flow onto ioDispatcher; operators a caller chains after this
     * still run in the collector's context.
     */
    override fun fetchDebtShortcut(
        plateId: String,
        imeiNumber: String
    ) = remoteDataSource.fetchDebtShortcut(plateId, imeiNumber)
        .flowOn(ioDispatcher)

    override suspend fun deleteService(serviceId: Int) = remoteDataSource.deleteService(serviceId)

    override suspend fun fetchServiceTypes() = remoteDataSource.fetchServiceTypes()

    override suspend fun fetchRemindOptions() = remoteDataSource.fetchRemindOptions()

    override suspend fun fetchService(serviceId: Int) = remoteDataSource.fetchService(serviceId)

    override suspend fun fetchServices(license: String, page: Int) = remoteDataSource.fetchServices(license, page)

    override suspend fun postNewService(carServiceModel: CarServiceModel) =
        remoteDataSource.postNewService(carServiceModel)

    override suspend fun updateService(serviceId: Int, carServiceModel: CarServiceModel) =
        remoteDataSource.updateService(serviceId, carServiceModel)
}

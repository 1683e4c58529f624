/*
 * Serves car profile detail data by handing each repository call straight to the remote data
 * source, with no caching or mapping, so return types and any thrown exception come unchanged from
 * that source.
 */
package ir.dorbenor.carProfile.data.repository

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailRemoteDataSource
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.domain.repository.CarProfileDetailRepository
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailParams

class CarProfileDetailRepositoryImpl(
    private val remoteDataSource: CarProfileDetailRemoteDataSource,
) : CarProfileDetailRepository {
    override suspend fun fetchCarProfileDetail(params: FetchCarProfileDetailParams) =
        remoteDataSource.fetchCarProfileDetail(params)


    override suspend fun sendNewService(
        carId: Int,
        newService: NewServiceBodyDto
    ) =
        remoteDataSource.sendNewService(carId,newService)

    /**
     * Keys on the service id rather than the car id, but sends the same body type used when
     * creating a service.
     */
    override suspend fun updateService(
        serviceId: Int,
        newService: NewServiceBodyDto
    ) =
        remoteDataSource.updateService(serviceId,newService)

    override suspend fun deleteService(serviceId: Int) =
        remoteDataSource.deleteService(serviceId)

}

/*
 * Wraps CarProfileDetailApi so that each call returns a Result instead of throwing. runCatching
 * turns any exception from the request or from decoding into Result.failure. The create and update
 * calls are reduced to the message text of their response.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailParams
import ir.dorbenor.core.domain.entity.car.MessageResponse
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.CarProfileDetailDto

class CarProfileDetailRemoteDataSourceImpl(
    val carProfileDetailApi: CarProfileDetailApi,
) : CarProfileDetailRemoteDataSource {
    /**
     * The three params fields are passed straight through, and a null source or serviceId leaves
     * that query parameter out.
     */
    override suspend fun fetchCarProfileDetail(params: FetchCarProfileDetailParams): Result<CarProfileDetailDto> =
        runCatching {
            carProfileDetailApi.fetchCarProfileDetail(
                carId = params.carId,
                source = params.source,
                serviceId = params.serviceId,
            )
        }

    /**
     * Here id is the car id, and it fills the carId path segment of the POST.
     */
    override suspend fun sendNewService(
        id: Int,
        body: NewServiceBodyDto,
    ): Result<String> = runCatching {
        // Only the message is kept, and every other field of ServiceResponseDto is discarded.
        carProfileDetailApi.sendNewService(id, body).message
    }

    override suspend fun deleteService(id: Int): Result<MessageResponse> = runCatching {
        carProfileDetailApi.deleteService(id)
    }

    /**
     * Here id is the service id, and it fills the serviceId path segment of the PUT.
     */
    override suspend fun updateService(
        id: Int,
        body: NewServiceBodyDto,
    ): Result<String> = runCatching {
        carProfileDetailApi.updateService(id, body).message
    }
}

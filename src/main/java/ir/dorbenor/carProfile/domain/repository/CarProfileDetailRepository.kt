package ir.dorbenor.carProfile.domain.repository

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.CarProfileDetailDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailParams
import ir.dorbenor.core.domain.entity.car.MessageResponse

/**
 * The technical-status form of a car: read it, add a service to it, and edit or delete one.
 */
interface CarProfileDetailRepository {
    suspend fun fetchCarProfileDetail(params: FetchCarProfileDetailParams): Result<CarProfileDetailDto>

    /** carId is the car the new service belongs to. */
    suspend fun sendNewService(carId: Int, body: NewServiceBodyDto): Result<String>

    /** carId is the id of the service that is edited. */
    suspend fun updateService(carId: Int, body: NewServiceBodyDto): Result<String>

    suspend fun deleteService(serviceId: Int): Result<MessageResponse>
}

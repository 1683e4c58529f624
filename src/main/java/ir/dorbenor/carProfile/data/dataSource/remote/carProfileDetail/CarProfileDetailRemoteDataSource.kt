package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.CarProfileDetailDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailParams
import ir.dorbenor.core.domain.entity.car.MessageResponse

interface CarProfileDetailRemoteDataSource {
    suspend fun fetchCarProfileDetail(params: FetchCarProfileDetailParams): Result<CarProfileDetailDto>

    suspend fun sendNewService(id: Int, body: NewServiceBodyDto): Result<String>

    suspend fun deleteService(id: Int): Result<MessageResponse>

    suspend fun updateService(id: Int, body: NewServiceBodyDto): Result<String>
}

package ir.dorbenor.carService.data.dataSource.carService.remote

import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.carService.domain.entities.shortcuts.CarHomeDebtResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.MessageResponse
import kotlinx.coroutines.flow.Flow

interface CarServiceRemoteDataSource {
    suspend fun deleteService(serviceId: Int): DataResult<MessageResponse>

    fun fetchDebtShortcut(license: String, debtType: String): Flow<DataResult<CarHomeDebtResponse>>

    suspend fun fetchServiceTypes(): DataResult<ServiceTypeResponseModel>

    suspend fun fetchRemindOptions(): DataResult<RemindOptionResponse>

    suspend fun fetchService(serviceId: Int): DataResult<CarServiceResponse>

    suspend fun fetchServices(license: String, page: Int): DataResult<CarServiceListResponse>

    suspend fun postNewService(carServiceModel: CarServiceModel): DataResult<CarServiceResponse>

    suspend fun updateService(serviceId: Int, carServiceModel: CarServiceModel): DataResult<CarServiceResponse>
}

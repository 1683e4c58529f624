package ir.dorbenor.carService.data.dataSource.carService.remote

import ir.dorbenor.carService.data.dataSource.carService.api.CarServiceApi
import ir.dorbenor.core.data.util.ApiRunner
import kotlinx.coroutines.flow.flow

class CarServiceRemoteDataSourceImpl(
    val carServiceApi: CarServiceApi,
    val apiRunner: ApiRunner
) : CarServiceRemoteDataSource {

    override suspend fun deleteService(serviceId: Int) = apiRunner.invokeSuspended {
        carServiceApi.deleteService(serviceId)
    }

    // Emits the single wrapped API result as a flow
    override fun fetchDebtShortcut(license: String, debtType: String) = flow {
        // The flow is cold, so the request runs only when collected and runs again on every new
        // collection.
        emit(apiRunner.invokeSuspended { carServiceApi.fetchDebtShortcut(license, debtType) })
    }
}

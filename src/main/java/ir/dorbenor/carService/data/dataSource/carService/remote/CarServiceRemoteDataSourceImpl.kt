/*
 * Forwards car service calls to CarServiceApi, wrapping each one in apiRunner.invokeSuspended and
 * returning what that runner yields. All but fetchDebtShortcut are suspend functions that make
 * their request once per call. fetchDebtShortcut instead returns a cold flow, so its request runs
 * only when the flow is collected, and again on each new collection.
 */
package ir.dorbenor.carService.data.dataSource.carService.remote

import ir.dorbenor.carService.data.dataSource.carService.api.CarServiceApi
import ir.dorbenor.carService.data.model.CarServiceModel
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
        // The API call sits inside the flow builder rather than before it, so calling
        // fetchDebtShortcut does no network work by itself.
        emit(apiRunner.invokeSuspended { carServiceApi.fetchDebtShortcut(license, debtType) })
    }

    override suspend fun fetchServiceTypes() = apiRunner.invokeSuspended {
        carServiceApi.fetchServiceTypes()
    }

    override suspend fun fetchRemindOptions() = apiRunner.invokeSuspended {
        carServiceApi.fetchRemindOptions()
    }

    override suspend fun fetchService(serviceId: Int) = apiRunner.invokeSuspended {
        carServiceApi.fetchService(serviceId)
    }

    override suspend fun fetchServices(license: String, page: Int) = apiRunner.invokeSuspended {
        carServiceApi.fetchServices(license, page)
    }

    override suspend fun postNewService(carServiceModel: CarServiceModel) = apiRunner.invokeSuspended {
        carServiceApi.postNewService(carServiceModel)
    }

    override suspend fun updateService(serviceId: Int, carServiceModel: CarServiceModel) =
        apiRunner.invokeSuspended {
            carServiceApi.updateService(serviceId, carServiceModel)
        }
}

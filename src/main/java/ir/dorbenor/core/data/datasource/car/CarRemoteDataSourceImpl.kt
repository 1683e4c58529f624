/*
 * Remote car data source built on CarApi. getCar returns a cold Flow that emits one Kotlin Result
 * holding the unwrapped data field. The other four methods suspend, pass through ApiRunner and
 * return a DataResult. No state is kept beyond the two injected collaborators.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarBody
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CarRemoteDataSourceImpl(
    private val carApi: CarApi,
    private val apiRunner: ApiRunner
) : CarRemoteDataSource {

    // Failures are emitted as a failed Result instead of being thrown
    override fun getCar(carId: String): Flow<Result<Car>> {
      // The flow is cold, so the request runs again on every collect.
      return  flow {
          // The .data access unwraps the ResponseEntity, so the Result holds the Car itself.
          emit(runCatching { carApi.getCar(carId).data })
      }
    }

    override suspend fun fetchCars(): DataResult<AllCarsResponse> {
        return apiRunner.invokeSuspended { carApi.fetchCars() }
    }

    override suspend fun addCar(carBody: CarBody): DataResult<CarResponse> {
        return apiRunner.invokeSuspended { carApi.addCar(carBody) }
    }
    override suspend fun updateCar(
        carId: Int,
        carBody: CarBody
    ): DataResult<CarResponse> {
        return apiRunner.invokeSuspended { carApi.updateCar(carId, carBody) }
    }
    override suspend fun deleteCar(carId: Int): DataResult<MessageResponse> {
        return apiRunner.invokeSuspended { carApi.deleteCar(carId) }
    }

}

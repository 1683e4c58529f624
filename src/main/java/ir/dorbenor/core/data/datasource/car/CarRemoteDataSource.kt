/*
 * The server calls for the user's cars: listing, adding, updating and deleting. Each suspend call
 * answers with a DataResult.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarBody
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import kotlinx.coroutines.flow.Flow

/**
 * The user's cars on the server (CarRemoteDataSource.java is the empty decompiled form).
 */
interface CarRemoteDataSource {
    /**
     * The only member that is not a suspend call. It emits kotlin.Result rather than DataResult
     * and takes the id as a String.
     */
    fun getCar(carId: String): Flow<Result<Car>>

    suspend fun fetchCars(): DataResult<AllCarsResponse>

    suspend fun addCar(carBody: CarBody): DataResult<CarResponse>

    /**
     * carId picks the car to change, and carBody carries its new fields. mapFromEntity builds such
     * a body from a Car.
     */
    suspend fun updateCar(carId: Int, carBody: CarBody): DataResult<CarResponse>

    suspend fun deleteCar(carId: Int): DataResult<MessageResponse>
}

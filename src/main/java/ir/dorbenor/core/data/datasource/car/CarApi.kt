/*
 * Declares the Retrofit car endpoints: a single-car lookup under app/v2 whose reply is wrapped in
 * ResponseEntity, and list, create, update and delete calls under v1/cars. Update and delete take
 * the car's integer id in the path.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.data.model.ResponseEntity
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarBody
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CarApi {

    /**
     * The carId argument fills the carUserId path segment.
     */
    @GET("app/v2/car-user/{carUserId}")
    suspend fun getCar(@Path("carUserId") carId: String): ResponseEntity<Car>

    @GET("v1/cars")
    suspend fun fetchCars(): AllCarsResponse

    @POST("v1/cars")
    suspend fun addCar(@Body car: CarBody): CarResponse

    @PUT("v1/cars/{carId}")
    suspend fun updateCar(
        @Path("carId") carId: Int,
        @Body car: CarBody
    ): CarResponse

    @DELETE("v1/cars/{carId}")
    suspend fun deleteCar(@Path("carId") carId: Int): MessageResponse

}

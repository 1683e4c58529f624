/*
 * Declares the Retrofit endpoints for car service records, debt shortcuts and lookup lists as
 * suspend functions that return parsed response models directly. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance that builds this interface.
 */
package ir.dorbenor.carService.data.dataSource.carService.api

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.carService.domain.entities.shortcuts.CarHomeDebtResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CarServiceApi {

    @DELETE("v1/car-service/{id}")
    suspend fun deleteService(@Path("id") id: Int): MessageResponse

    /**
     * Both license and type fill path segments, so Retrofit URL-encodes them and a slash in either
     * value does not split the path.
     */
    @GET("v1/shortcut/{license}/{type}")
    suspend fun fetchDebtShortcut(
        @Path("license") license: String,
        @Path("type") type: String
    ): CarHomeDebtResponse

    @GET("v1/car-service/types")
    suspend fun fetchServiceTypes(): ServiceTypeResponseModel

    @GET("v1/car-service/remind-options")
    suspend fun fetchRemindOptions(): RemindOptionResponse

    /**
     * The license and page go in the query string, and page is sent as given, with no default or
     * bounds check.
     */
    @GET("v1/car-service")
    suspend fun fetchServices(@Query("license") license: String, @Query("page") page: Int): CarServiceListResponse

    @GET("v1/car-service/{id}")
    suspend fun fetchService(@Path("id") id: Int): CarServiceResponse

    @POST("v1/car-service")
    suspend fun postNewService(@Body carServiceModel: CarServiceModel): CarServiceResponse

    /**
     * Takes the same CarServiceModel body as postNewService, but the id in the path selects the
     * existing record to update.
     */
    @PUT("v1/car-service/{id}")
    suspend fun updateService(
        @Path("id") id: Int,
        @Body carServiceModel: CarServiceModel
    ): CarServiceResponse
}

package ir.dorbenor.carService.data.dataSource.carService.api

import ir.dorbenor.carService.domain.entities.shortcuts.CarHomeDebtResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface CarServiceApi {

    @DELETE("v1/car-service/{id}")
    suspend fun deleteService(@Path("id") id: Int): MessageResponse

    /**
     * Retrofit URL-encodes both path values, so a license containing a slash stays one path
     * segment.
     */
    @GET("v1/shortcut/{license}/{type}")
    suspend fun fetchDebtShortcut(
        @Path("license") license: String,
        @Path("type") type: String
    ): CarHomeDebtResponse
}

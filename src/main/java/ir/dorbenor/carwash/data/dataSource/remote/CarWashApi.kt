/*
 * Retrofit endpoints for car washes: a list paged by page number with optional search text and
 * coordinates, a detail lookup by id, and page-level info for a location. Each call is a suspend
 * function, so it must run inside a coroutine.
 */
package ir.dorbenor.carwash.data.dataSource.remote

import ir.dorbenor.carwash.data.model.CarWash
import ir.dorbenor.carwash.data.model.CarWashPageDetailDto
import ir.dorbenor.carwash.data.model.CarWashResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CarWashApi {
    @GET("app/v2/car-wash/{id}")
    suspend fun getCarWashDetail(
        @Path("id") id: String,
    ): CarWash

    /**
     * A null query or coordinate omits that parameter from the request.
     */
    @GET("app/v2/car-wash")
    suspend fun getCarWashList(
        @Query("q") query: String?,
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?,
        @Query("page") page: Int,
    ): CarWashResponseDto

    @GET("app/v2/car-wash/page-detail")
    suspend fun getCarWashPageInfo(
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?,
    ): CarWashPageDetailDto
}

/*
 * Declares the Retrofit endpoints for a vehicle's paged, filterable transaction list and for the
 * filters that list accepts.
 */
package ir.dorbenor.carService.data.carRoad.remote

import ir.dorbenor.carService.data.carRoad.model.CarRoadFilterResponseEntity
import ir.dorbenor.carService.data.carRoad.model.CarRoadResponseEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CarRoadApi {

    /**
     * Each entry of types is sent as its own types[] query parameter. A null list or date leaves
     * that parameter out.
     */
    @GET("app/v2/car-transaction/{license}")
    suspend fun fetchCarRoadServices(
        @Path("license") license: String,
        @Query("types[]") types: List<String>?,
        @Query("from") dateFrom: String?,
        @Query("to") dateTo: String?,
        @Query("page") page: Int
    ): CarRoadResponseEntity

    /**
     * This call returns the list directly, with no wrapper.
     */
    @GET("app/v2/car-transaction/filter")
    suspend fun fetchFilters(): List<CarRoadFilterResponseEntity>
}

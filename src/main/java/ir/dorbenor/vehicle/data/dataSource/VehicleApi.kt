/*
 * Declares the Retrofit GET endpoint for vehicle search; any null argument leaves its query
 * parameter out of the request.
 */
package ir.dorbenor.vehicle.data.dataSource

import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleApi {
    @GET("v1/vehicle/search")
    suspend fun fetchVehicle(
        @Query("brand_id") brandId: Int? = null,
        @Query("type_id") typeId: Int? = null,
        @Query("query") query: String? = null
    ): VehicleEntity
}

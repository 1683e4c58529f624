/*
 * Declares the Retrofit suspend endpoints for fuel records under v1/fuel-tracker: create, fetch
 * one by id, list by license, fetch fuel prices, update and delete. All but delete wrap their
 * payload in ResponseEntity, so callers unwrap one envelope type.
 */
package ir.dorbenor.fuelTracker.data.dataSource

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FuelApi {

    @POST("v1/fuel-tracker/")
    suspend fun addFuel(@Body fuelModel: FuelModel): ResponseEntity<FuelModel>

    /**
     * Retrofit puts fuelId into the {id} segment of the path.
     */
    @GET("v1/fuel-tracker/{id}")
    suspend fun fetchFuel(
        @Path("id") fuelId: Int,
    ): ResponseEntity<FuelModel>

    @GET("v1/fuel-tracker/fuel-prices")
    suspend fun fetchFuelPrices(): ResponseEntity<List<FuelPriceModel>>

    /**
     * The license goes in as a query parameter rather than a path segment.
     */
    @GET("v1/fuel-tracker")
    suspend fun fetchFuels(
        @Query("license") license: String,
    ): ResponseEntity<List<FuelModel>>

    /**
     * Delete decodes its body as a bare Int, not as a ResponseEntity.
     */
    @DELETE("v1/fuel-tracker/{id}")
    suspend fun deleteFuel(
        @Path("id") fuelId: Int,
    ): Int

    @PUT("v1/fuel-tracker/{id}")
    suspend fun updateFuel(
        @Path("id") fuelId: Int,
        @Body fuelModel: FuelModel,
    ): ResponseEntity<FuelModel>

}

/*
 * Retrofit endpoints for fuel-tracker records. They fetch a single record or the price list, each
 * wrapped in ResponseEntity, and create, update or delete records. Paths are relative to the
 * client's base URL.
 */
package ir.dorbenor.carService.data.fuel.remote

import ir.dorbenor.carService.data.fuel.model.AddFuelBody
import ir.dorbenor.carService.data.fuel.model.FuelDto
import ir.dorbenor.carService.data.fuel.model.FuelPriceDto
import ir.dorbenor.carService.data.fuel.model.UpdateFuelBody
import ir.dorbenor.core.data.model.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FuelApi {

    @GET("v1/fuel-tracker/{id}")
    suspend fun fetchFuel(
        @Path("id") fuelId: String,
    ): ResponseEntity<FuelDto>

    @GET("v1/fuel-tracker/fuel-prices")
    suspend fun fetchFuelPrices(): ResponseEntity<List<FuelPriceDto>>

    /**
     * Creation puts no id in the path; the body alone describes the new record, and no response
     * body is read.
     */
    @POST("v1/fuel-tracker/")
    suspend fun addFuel(@Body fuelModel: AddFuelBody)

    @PUT("v1/fuel-tracker/{id}")
    suspend fun updateFuel(@Path("id") fuelId:String, @Body fuelModel: UpdateFuelBody)

    @DELETE("v1/fuel-tracker/{id}")
    suspend fun deleteFuel(@Path("id") fuelId:String)
}

/*
 * Retrofit interface that fetches a single car's details as a CarSectionDto.
 */
package ir.dorbenor.carInfoSection.data.dataStore.remote

import ir.dorbenor.carInfoSection.data.dataStore.remote.model.CarSectionDto
import retrofit2.http.GET
import retrofit2.http.Path

interface CarSectionApi {

    /**
     * The carId argument fills the {carId} path segment.
     */
    @GET("app/v2/car-price/car-details/{carId}")
    suspend fun fetchCarSection(
        @Path("carId") carId: Int
    ): CarSectionDto
}

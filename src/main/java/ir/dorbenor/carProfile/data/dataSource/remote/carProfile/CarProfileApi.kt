/*
 * Declares the Retrofit endpoints for car profiles. One fetches a profile by id in the URL path,
 * and the other fetches a fuel-consumption chart list selected by query parameters.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.CarProfileDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartItemDto

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface CarProfileApi {

    @GET("app/v2/car-profile/{carId}")
    public suspend fun fetchCarProfile(
        @Path("carId") carId: Int,
    ): CarProfileDto

    /**
     * super_petrol is sent as an integer, because the data source maps its Boolean to 1 or 0.
     */
    @GET("app/v2/car-profile/fuel-consumption")
    public suspend fun fetchFuelChartInfo(
        @Query("car_user_id") carId: Int,
        @Query("super_petrol") isSuper: Int,
        @Query(
            "duration"
        )
        fuelMenuItemId: Int,
    ): List<FuelChartItemDto>
}

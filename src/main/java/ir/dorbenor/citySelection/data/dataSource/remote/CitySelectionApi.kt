/*
 * Retrofit declaration of a suspending GET that returns the city category list.
 */
package ir.dorbenor.citySelection.data.dataSource.remote

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory
import retrofit2.http.GET

public interface CitySelectionApi {
    @GET("v1/profile/cities")
    suspend fun fetchCities(): List<CityCategory>
}

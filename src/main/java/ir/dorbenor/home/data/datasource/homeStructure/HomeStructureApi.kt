/*
 * Retrofit endpoint: a suspending GET to app/v2/home that sends carId as the car_user_id query
 * parameter and returns the parsed HomeStructureDto.
 */
package ir.dorbenor.home.data.datasource.homeStructure

import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureDto

import retrofit2.http.GET
import retrofit2.http.Query

interface HomeStructureApi {
    @GET("app/v2/home")
    suspend fun fetchHomeStructure(@Query("car_user_id") carId: String): HomeStructureDto
}

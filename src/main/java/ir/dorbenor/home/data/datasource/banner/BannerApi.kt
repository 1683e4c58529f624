/*
 * Declares a Retrofit suspend endpoint that fetches banners by id for a given car user, returning
 * the parsed response body.
 */
package ir.dorbenor.home.data.datasource.banner

import ir.dorbenor.home.domain.entity.banner.BannerResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BannerApi {

    @GET("app/v2/banner/{bannerId}")
    suspend fun fetchBanners(
        @Path("bannerId") bannerId: String,
        @Query("car_user_id") carId: String
    ): BannerResponseDto

}

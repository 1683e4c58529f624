/*
 * Retrofit interface that fetches about-us data with one suspending GET.
 */
package ir.dorbenor.aboutUs.data.datasource

import ir.dorbenor.aboutUs.domain.entity.AboutUsResponse
import retrofit2.http.GET

interface AboutUsApi {
    @GET("v1/about-us")
    suspend fun fetchInfo(): AboutUsResponse
}

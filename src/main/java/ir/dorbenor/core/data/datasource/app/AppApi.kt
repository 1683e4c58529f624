/*
 * Retrofit declarations for the app-wide settings under v1/app. Each is a suspend call that
 * returns the parsed body or throws on failure. AppRemoteDataSourceImpl wraps each call in
 * ApiRunner.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.data.FeatureAvailabilityR
import ir.dorbenor.core.data.model.ResponseEntity
import ir.dorbenor.core.data.model.log.LogItemsResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import ir.dorbenor.core.domain.usecase.watchlist.SendUserAppPackageNamesParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app-wide settings endpoints (paths as the backend stand-in serves them).
 */
interface AppApi {
    @GET("v1/app/feature-availability")
    suspend fun fetchFeatureAvailability(): FeatureAvailabilityR

    /**
     * Retrofit leaves a null key out of the query string.
     */
    @GET("v1/app/log-items")
    suspend fun getLogItems(@Query("key") key: String?): LogItemsResponse

    @GET("v1/app/watchlist")
    suspend fun getWatchlistPackageNames(): ResponseEntity<List<String>>

    /**
     * Uses the same path as the GET above, but sends the user's package names as the request body.
     */
    @POST("v1/app/watchlist")
    suspend fun sendUserAppPackageNames(@Body params: SendUserAppPackageNamesParams): MessageResponse
}

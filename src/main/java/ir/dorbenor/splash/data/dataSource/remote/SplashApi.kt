/*
 * Declares the Retrofit GET call that fetches the version status, sending platform, package name,
 * store and version as query parameters and decoding the body into a VersionStatusDto.
 */
package ir.dorbenor.splash.data.dataSource.remote

import ir.dorbenor.splash.data.model.VersionStatusDto
import retrofit2.http.GET
import retrofit2.http.Query

interface SplashApi {

    @GET("v1/version")
    suspend fun fetchVersionStatus(
        @Query("platform") platform: String,
        @Query("package_name") packageName: String,
        @Query("store") store: String,
        @Query("version") version: String,

        ): VersionStatusDto

}

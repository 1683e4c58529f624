package ir.dorbenor.core.data.datasource.profile

import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.data.model.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The signed-in user's profile (paths as the backend stand-in serves them).
 */
interface ProfileApi {
    @GET("v1/profile")
    suspend fun fetchProfile(): ResponseEntity<ProfileModel>

    @PUT("v1/profile")
    suspend fun updateProfile(@Body profile: ProfileModel): ResponseEntity<ProfileModel>
}

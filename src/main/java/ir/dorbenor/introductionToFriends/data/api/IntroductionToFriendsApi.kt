package ir.dorbenor.introductionToFriends.data.api

import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel
import retrofit2.http.GET

// This interface defines the API for fetching introduction-to-friends data.
interface IntroductionToFriendsApi {
    /**
     * Relative path with no leading slash, so Retrofit resolves it under the base URL.
     */
    @GET("v1/app/introduction-to-friends")
    suspend fun fetchData(): IntroductionToFriendsModel
}

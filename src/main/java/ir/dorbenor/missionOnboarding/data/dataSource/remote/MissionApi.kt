/*
 * Retrofit interface for the onboarding-mission endpoints: a GET fetches the mission payload and a
 * POST claims one mission by its id.
 */
package ir.dorbenor.missionOnboarding.data.dataSource.remote

import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto
import ir.dorbenor.missionOnboarding.data.model.MissionResponseDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MissionApi {
    @GET("app/v2/onboarding-mission")
    suspend fun getOnBoardingMission(): MissionResponseDto

    /**
     * The id fills the path segment, and no request body is sent.
     */
    @POST("app/v2/onboarding-mission/claim-to-have-done/{missionId}")
    suspend fun claim(
        @Path("missionId") id: Int
    ): ClaimResponseDto
}

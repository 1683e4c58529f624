/*
 * Declares the Retrofit endpoints for authentication: a token request, referral-code validation
 * and fetching onboarding data. Each is a suspend call whose request body and response are
 * converted to and from domain entities.
 */
package ir.dorbenor.onBoarding.authentication.data.dataSource.remote

import ir.dorbenor.onBoarding.authentication.domain.entity.LoginBody
import ir.dorbenor.onBoarding.authentication.domain.entity.LoginResponse
import ir.dorbenor.onBoarding.authentication.domain.entity.OnBoardingData
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeBody
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthenticationApi {
    /**
     * These paths are relative to the Retrofit base URL, so the v1 token path and the app/v2 paths
     * share the same host.
     */
    @POST("v1/oauth/token")
    suspend fun login(@Body loginBody: LoginBody): LoginResponse

    @POST("app/v2/referral/validate")
    suspend fun validateReferralCode(@Body referralCodeBody: ReferralCodeBody): ReferralCodeResponse

    /**
     * Sends no request body or parameters.
     */
    @GET("app/v2/on-boarding")
    suspend fun getOnBoardingData(): OnBoardingData
}

/*
 * Declares the Retrofit endpoint that posts a phone-number body to v1/auth/login and suspends
 * until the parsed response arrives.
 */
package ir.dorbenor.onBoarding.signup.data.dataSource.remote

import ir.dorbenor.onBoarding.signup.domain.entity.AuthenticationRequestBody
import ir.dorbenor.onBoarding.signup.domain.entity.AuthenticationRequestResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SignUpApi {

    @POST("v1/auth/login")
    suspend fun sendAuthenticationRequest(
        @Body authenticationRequestBody: AuthenticationRequestBody
    ): AuthenticationRequestResponse

}

/*
 * The domain request for a sign-in code by phone number, returning the same DataResult shape as
 * the remote data source.
 */
package ir.dorbenor.onBoarding.signup.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.onBoarding.signup.domain.entity.AuthenticationRequestResponse

interface SignUpRepository {
    suspend fun sendAuthenticationRequest(phoneNumber: String): DataResult<AuthenticationRequestResponse>
}

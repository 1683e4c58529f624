/*
 * The remote call that requests a sign-in code for a phone number, its outcome wrapped in a
 * DataResult.
 */
package ir.dorbenor.onBoarding.signup.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.onBoarding.signup.domain.entity.AuthenticationRequestResponse

interface SignUpRemoteDataSource {
    suspend fun sendAuthenticationRequest(phoneNumber: String): DataResult<AuthenticationRequestResponse>
}

/*
 * Wraps a phone number in the request body and runs the API call through ApiRunner, returning
 * whatever invokeSuspended returns.
 */
package ir.dorbenor.onBoarding.signup.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.onBoarding.signup.domain.entity.AuthenticationRequestBody

class SignUpRemoteDataSourceImpl(
    val signUpApi: SignUpApi,
    val apiRunner: ApiRunner
) : SignUpRemoteDataSource {
    /**
     * The return type is inferred from invokeSuspended, so a change to ApiRunner changes this
     * method's signature too.
     */
    override suspend fun sendAuthenticationRequest(phoneNumber: String) =
        apiRunner.invokeSuspended {
            signUpApi.sendAuthenticationRequest(AuthenticationRequestBody(phoneNumber))
        }
}

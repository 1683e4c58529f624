/*
 * Sends the phone number as an AuthenticationRequestBody through apiRunner.invokeSuspended and
 * returns that call's result, typed as Any.
 */
package ir.dorbenor.signup.data.dataSource.remote

import ir.dorbenor.signup.domain.entity.AuthenticationRequestBody

suspend fun SignUpRemoteDataSourceImpl.sendAuthenticationRequest(phoneNumber: String): Any {
    return apiRunner.invokeSuspended {
        signUpApi.sendAuthenticationRequest(AuthenticationRequestBody(phoneNumber))
    }
}

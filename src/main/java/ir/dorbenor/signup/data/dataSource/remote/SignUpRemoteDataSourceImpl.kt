/*
 * Holds the signUpApi and apiRunner that the sendAuthenticationRequest extension reads.
 */
package ir.dorbenor.signup.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner

class SignUpRemoteDataSourceImpl(
    val signUpApi: SignUpApi,
    val apiRunner: ApiRunner
) : SignUpRemoteDataSource {
}

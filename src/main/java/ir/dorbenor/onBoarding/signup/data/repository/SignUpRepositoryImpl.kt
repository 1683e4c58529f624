/*
 * Moves the authentication request onto the injected dispatcher and delegates it to the remote
 * data source, passing that source's result back unchanged.
 */
package ir.dorbenor.onBoarding.signup.data.repository

import ir.dorbenor.onBoarding.signup.data.dataSource.remote.SignUpRemoteDataSource
import ir.dorbenor.onBoarding.signup.domain.repository.SignUpRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SignUpRepositoryImpl(
    val signUpRemoteDataSource: SignUpRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : SignUpRepository {
    /**
     * withContext suspends the caller until the remote call finishes on ioDispatcher, so the
     * calling thread is not held during the request.
     */
    override suspend fun sendAuthenticationRequest(phoneNumber: String) =
        withContext(ioDispatcher) {
            signUpRemoteDataSource.sendAuthenticationRequest(phoneNumber)
        }
}

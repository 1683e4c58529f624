/*
 * Gives the domain layer its authentication operations by delegating to a remote and a local data
 * source. Every call is moved onto the injected dispatcher with withContext. Login, onboarding
 * data and referral validation go to the remote source, while token storage goes to the local one.
 * The repository holds no state, so tokens from a login response are stored only when a caller
 * passes them to storeUserTokens.
 */
package ir.dorbenor.onBoarding.authentication.data.repository

import ir.dorbenor.onBoarding.authentication.data.dataSource.local.AuthLocalDataSource
import ir.dorbenor.onBoarding.authentication.data.dataSource.remote.AuthenticationRemoteDataSource
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeBody
import ir.dorbenor.onBoarding.authentication.domain.repository.AuthenticationRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthenticationRepositoryImpl(
    private val authenticationRemoteDataSource: AuthenticationRemoteDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthenticationRepository {

    override suspend fun login(
        phoneNumber: String,
        password: String,
        referrerCode: String,
    ) = withContext(coroutineDispatcher) {
        authenticationRemoteDataSource.login(
            phoneNumber,
            password,
            referrerCode
        )
    }

    /**
     * Runs on the same dispatcher as the remote calls, so callers never need to switch threads
     * themselves.
     */
    override suspend fun storeUserTokens(accessToken: String, refreshToken: String) =
        withContext(coroutineDispatcher) {
            authLocalDataSource.storeUserTokens(accessToken, refreshToken)
        }

    override suspend fun getOnBoardingData() = withContext(coroutineDispatcher) {
        authenticationRemoteDataSource.getOnBoardingData()
    }

    override suspend fun validateReferralCode(referrerCode: ReferralCodeBody) =
        withContext(coroutineDispatcher) {
            authenticationRemoteDataSource.validateReferralCode(referrerCode)
        }
}

/*
 * Implements the remote data source by passing each operation to AuthenticationApi inside
 * apiRunner.invokeSuspended. All three calls are wrapped the same way and return whatever that
 * runner yields. Login builds its request body here from the caller's phone number, password and
 * referrer code, plus fixed client values.
 */
package ir.dorbenor.onBoarding.authentication.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.onBoarding.authentication.domain.entity.LoginBody
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeBody

class AuthenticationRemoteDataSourceImpl(
    private val authenticationApi: AuthenticationApi,
    private val apiRunner: ApiRunner,
) : AuthenticationRemoteDataSource {

    override suspend fun getOnBoardingData() = apiRunner.invokeSuspended {
        authenticationApi.getOnBoardingData()
    }

    override suspend fun login(
        phoneNumber: String,
        password: String,
        referrerCode: String,
    ) = apiRunner.invokeSuspended {
        // OAuth password-grant request
        authenticationApi.login(
            LoginBody(
                3,
                "YOUR_CLIENT_SECRET",
                "password",
                password,
                "*",
                phoneNumber,
                referrerCode
            )
        )
    }

    /**
     * The caller builds the body, and it is forwarded unchanged.
     */
    override suspend fun validateReferralCode(referralCodeBody: ReferralCodeBody) = apiRunner.invokeSuspended {
        authenticationApi.validateReferralCode(referralCodeBody)
    }
}

/*
 * Saves the access and refresh tokens through DataStoreManager. Both writes run inside one
 * apiRunner.invokeSuspended call, so its result covers the pair.
 */
package ir.dorbenor.onBoarding.authentication.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner

class AuthLocalDataSourceImpl(
    private val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner,
) : AuthLocalDataSource {

    /**
     * The access token is written before the refresh token.
     */
    override suspend fun storeUserTokens(accessToken: String, refreshToken: String) = apiRunner.invokeSuspended {
        with(dataStoreManager) {
            storeUserAuthToken(accessToken)
            storeRefreshToken(refreshToken)
        }
    }
}

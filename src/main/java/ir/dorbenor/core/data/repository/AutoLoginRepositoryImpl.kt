/*
 * Requests an activate-direct-debit auto-login link from the remote data source and, when the call
 * succeeds, saves the returned link and its creation time to local storage before returning the
 * same result. A failed call leaves the stored entries as they were.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSource
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSourceImpl
import ir.dorbenor.core.data.util.DataStoreKeys
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse
import ir.dorbenor.core.domain.repository.AutoLoginRepository

class AutoLoginRepositoryImpl(
    autoLoginRemoteDataSource: AutoLoginRemoteDataSourceImpl,
    autoLoginLocalDataSource: AutoLoginLocalDataSource,
) : AutoLoginRepository {

    /**
     * Takes the concrete remote class but holds it as the interface, so calls below go only
     * through AutoLoginRemoteDataSource.
     */
    private val autoLoginRemoteDataSource: AutoLoginRemoteDataSource = autoLoginRemoteDataSource
    private val autoLoginLocalDataSource: AutoLoginLocalDataSource = autoLoginLocalDataSource

    override suspend fun createAutoLoginActivateDirectDebitPaymentLink(autoLoginBody: AutoLoginBody): DataResult<AutoLoginResponse> {
        val result =
            autoLoginRemoteDataSource.createAutoLoginLink(autoLoginBody)
        if (result is DataResult.Success) {
            val createdLink = result.value.data.link
            // Cache the created link together with the time it was created
            val dataStore = (autoLoginLocalDataSource as CachedLinkRepositoryImpl).localStorage
            dataStore.storeAutoLoginLink(
                DataStoreKeys.AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_KEY,
                createdLink
            )
            // Saved just after the link, as milliseconds since the epoch.
            dataStore.storeAutoLoginLinkCreatedTime(
                DataStoreKeys.AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_PEYMENT_KEY,
                System.currentTimeMillis()
            )
        }

        return result
    }
}

/*
 * Exposes cached direct-debit and auto-login data as flows. Direct-debit status is derived from
 * the profile repository's flow. The auto-login link and its creation time come from DataStore
 * flows, which are merged inside channelFlow by ObserveLinkAndLinkExpiredTime; that class is
 * handed this repository, and only the resulting strings are wrapped in AutoLoginData.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.app.data.datasource.FirebaseLocalDataSource
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginData
import ir.dorbenor.core.domain.entity.autoLogin.DirectDebitData
import ir.dorbenor.core.domain.repository.CachedLinkRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map

class CachedLinkRepositoryImpl(
    val localStorage: DataStoreManager,
    private val profileRepository: ProfileRepository
) : FirebaseLocalDataSource, AutoLoginLocalDataSource, CachedLinkRepository {

    /**
     * A non-success result or a null profile maps to null, and a missing amount becomes 0: an
     * active profile with directDebitAmount null gives DirectDebitData(true, 0).
     */
    override fun observeDirectDebitData(): Flow<DirectDebitData?> = profileRepository.profileFlow.map {
        (it as? DataResult.Success)?.value?.let { profile ->
            DirectDebitData(profile.directDebitActivated, profile.directDebitAmount ?: 0)
        }
    }

    override fun observeProfileInfo(): Flow<AutoLoginData?> = observeLinkAndLinkExpiredTime(
        createLinkFlow = localStorage.autoLoginActivateDirectDebitPaymentLink,
        createTimeOfLinkFlow = localStorage.autoLoginActivateDirectDebitPaymentLinkCreatedTime
    ).map { AutoLoginData(it) }

    /** Emits the cached link each time it or its time changes, as long as it has not expired. */
    fun observeLinkAndLinkExpiredTime(createLinkFlow: Flow<String>, createTimeOfLinkFlow: Flow<Long>): Flow<String> =
        channelFlow(ObserveLinkAndLinkExpiredTime(createLinkFlow, createTimeOfLinkFlow, this))

    /**
     * The link counts as expired once the elapsed time reaches the window exactly: created 600000
     * ms ago is expired, 599999 ms ago is not. A creation time in the future gives a negative
     * difference, so it is not expired.
     */
    fun isLinkExpired(createdTime: Long): Boolean =
        System.currentTimeMillis() - createdTime >= LINK_VALIDITY_MILLIS

    companion object {
        /** How long a created auto-login link is reused before a new one is asked for. */
        const val LINK_VALIDITY_MILLIS = 10 * 60 * 1000L
    }
}

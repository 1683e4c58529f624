package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginData
import ir.dorbenor.core.domain.entity.autoLogin.DirectDebitData
import kotlinx.coroutines.flow.Flow

/**
 * The cached direct-debit state and activation link that the payment screen reads.
 */
interface CachedLinkRepository {
    /** The user's direct-debit state from the latest profile; null until a profile is fetched. */
    fun observeDirectDebitData(): Flow<DirectDebitData?>

    /** The cached direct-debit activation link while it is still valid. */
    fun observeProfileInfo(): Flow<AutoLoginData?>
}

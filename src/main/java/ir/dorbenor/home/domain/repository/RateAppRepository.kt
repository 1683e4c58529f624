/*
 * Exposes a first-payment-success flag as a Flow, and a suspending setter for it.
 */
package ir.dorbenor.home.domain.repository

import kotlinx.coroutines.flow.Flow

interface RateAppRepository {
    suspend fun checkIfFirstPaymentSuccessPassed(): Flow<Boolean>
    suspend fun setFirstPaymentSuccess(value: Boolean)
}

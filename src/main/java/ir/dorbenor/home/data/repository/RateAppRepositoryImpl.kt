package ir.dorbenor.home.data.repository

import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import ir.dorbenor.home.domain.repository.RateAppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Implementation of the [RateAppRepository].
 */
class RateAppRepositoryImpl(
    private val rateAppLocalDataSource: RateAppLocalDataSourceImpl,
    private val ioDispatcher: CoroutineDispatcher
) : RateAppRepository {

    override suspend fun checkIfFirstPaymentSuccessPassed(): Flow<Boolean> {
        // This only switches dispatcher while the Flow is obtained; collection runs in the
        // collector's context, not on ioDispatcher.
        return withContext(ioDispatcher) {
            // A payment flag that was never stored reads as false.
            rateAppLocalDataSource.dataStoreManager.firstSuccessPayment.map { it == true }
        }
    }
    /**
     * Stores the status of the first successful payment.
     */
    override suspend fun setFirstPaymentSuccess(success: Boolean) {
        // Unlike the read above, no dispatcher switch happens here; it runs in the caller's
        // context.
        rateAppLocalDataSource.storeFirstSuccessfulPayment(success)
    }
}

/*
 * Repository for app-wide settings. It covers feature availability held in a StateFlow, prices
 * shown in the current currency, stored firebase properties, log items, and the package watchlist.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.data.model.ResponseEntity
import ir.dorbenor.core.data.model.log.LogItemsResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.MessageResponse
import ir.dorbenor.core.domain.usecase.watchlist.SendUserAppPackageNamesParams
import kotlinx.coroutines.flow.StateFlow

/**
 * Feature availability and the currency that prices are shown in (AppRepository.java is the
 * empty decompiled form).
 */
interface AppRepository {
    /** Null until fetchFeatureAvailability has finished. */
    val featureAvailabilityFlow: StateFlow<DataResult<FeatureAvailability>?>

    /**
     * Returns nothing. Its outcome appears in featureAvailabilityFlow, which stays null until this
     * call has finished.
     */
    suspend fun fetchFeatureAvailability()

    /**
     * Returns price as display text in the current currency.
     */
    fun formatPriceBasedOnCurrentCurrency(price: Int): String

    fun getCurrencyFormatted(): String?

    suspend fun getFirebaseProperties(): LogItemsResponse?

    suspend fun getLogItems(apkHash: String?): DataResult<LogItemsResponse>

    suspend fun getWatchlistPackageNames(): DataResult<ResponseEntity<List<String>>>

    /**
     * Sends the user's package names and answers with the server's message.
     */
    suspend fun sendUserAppPackageNames(params: SendUserAppPackageNamesParams): DataResult<MessageResponse>
}

/*
 * Loads feature-availability settings from the remote source, maps them, and publishes the outcome
 * in a state flow. The synchronous price and currency formatters read the flow's current value, so
 * they return raw or null results until fetchFeatureAvailability has completed successfully. A
 * successful fetch whose settings turn Sentry logging off also drops the Sentry logger from the
 * event log repository. The other calls either parse stored Firebase properties JSON with Moshi or
 * pass straight through to the remote data source.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.presentation.util.withThousands
import ir.dorbenor.core.data.datasource.app.AppLocalDataSource
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSource
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import ir.dorbenor.core.data.model.log.LogItemsResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.watchlist.SendUserAppPackageNamesParams
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AppRepositoryImpl(
    private val appRemoteDataSource: AppRemoteDataSource,
    private val appLocalDataSource: AppLocalDataSource,
    private val eventLogRepository: EventLogRepository,
    private val featureAvailabilityMapper: FeatureAvailabilityMapper,
    private val moshiConvertor: MoshiConvertor,
    private val ioDispatcher: CoroutineDispatcher
) : AppRepository {

    /**
     * Null means no fetch has finished yet. A failed fetch stores an Error instead.
     */
    override val featureAvailabilityFlow = MutableStateFlow<DataResult<FeatureAvailability>?>(null)

    override suspend fun fetchFeatureAvailability() {
        withContext(ioDispatcher) {
            // A remote error becomes a new, empty ApiErrorBody, so the remote error detail is not
            // passed on.
            val res: DataResult<FeatureAvailability> = when (val remoteRes = appRemoteDataSource.fetchFeatureAvailability()) {
                is DataResult.Error -> DataResult.Error(ApiErrorBody())
                is DataResult.Success -> DataResult.Success(featureAvailabilityMapper.map(remoteRes.value))
            }
            if (res is DataResult.Success) {
                if (!res.value.sendLogsToSentry) { // Sentry logging is switched off by the feature availability
                    val eventLogRepositoryImpl = eventLogRepository as EventLogRepositoryImpl
                    eventLogRepositoryImpl.loggers.remove(eventLogRepositoryImpl.sentryLogger)
                }
            }
            // The emit comes after the logger removal, so collectors that react to the result see
            // logging already changed.
            featureAvailabilityFlow.emit(res)
        }
    }

    override fun formatPriceBasedOnCurrentCurrency(price: Int): String {
        val featureAvailabilityRes = featureAvailabilityFlow.value
        // A price of 0, or no successful result yet, gives the plain digits, for example "0" or
        // "25000".
        return if (featureAvailabilityRes is DataResult.Success && price != 0) {
            with(featureAvailabilityRes.value) {
                // Integer division truncates, so both 25000 and 25005 become 2500 before being
                // passed to withThousands.
                if (currency == "Toman") {
                    (price / 10).toString().withThousands()
                } else {
                    price.toString().withThousands()
                }
            }
        } else {
            price.toString()
        }
    }

    /**
     * Returns null until a successful feature-availability result is in the flow.
     */
    override fun getCurrencyFormatted(): String? {
        val featureAvailabilityRes = featureAvailabilityFlow.value
        return if (featureAvailabilityRes is DataResult.Success) {
            featureAvailabilityRes.value.currencyFormatted
        } else {
            null
        }
    }

    override suspend fun getFirebaseProperties(): LogItemsResponse? {
        // Takes only the current stored value. A null or empty string gives null without parsing,
        // and Moshi's fromJson may also return null.
        return (appLocalDataSource as AppLocalDataSourceImpl).dataStoreManager.firebaseProperties.first()
            ?.takeIf { it.isNotEmpty() }?.let {
                moshiConvertor.moshi.adapter(LogItemsResponse::class.java).fromJson(it)
            }
    }

    /**
     * The three calls below are direct pass-throughs to the remote data source.
     */
    override suspend fun getLogItems(apkHash: String?) =
        appRemoteDataSource.getLogItems(apkHash)

    override suspend fun getWatchlistPackageNames() =
        appRemoteDataSource.getWatchlistPackageNames()

    override suspend fun sendUserAppPackageNames(params: SendUserAppPackageNamesParams) =
        appRemoteDataSource.sendUserAppPackageNames(params)
}

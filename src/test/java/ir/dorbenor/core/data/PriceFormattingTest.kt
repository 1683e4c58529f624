/*
 * Builds AppRepositoryImpl the way the app wires it, over a BackendStub server, and checks that
 * price formatting depends on the feature availability fetched from that server. The Retrofit
 * instance, the ApiRunner and the AppApi all point at the one stub URL, so
 * fetchFeatureAvailability reads that server's answer. The repository keeps the fetched currency
 * between calls, so the order of steps matters: format once, fetch, then format again.
 */
package ir.dorbenor.core.data

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.appRetrofit
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.exceptionMapper
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/**
 * Prices follow the currency of the feature availability that AppRepositoryImpl fetched at start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceFormattingTest {
    /**
     * JUnit creates a fresh instance for each test, so each test starts its own server here and
     * tearDown stops it.
     */
    private val stub = BackendStub().start()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit = appRetrofit(stub.url())
    private val apiRunner = ApiRunner(exceptionMapper(retrofit))

    /**
     * A dynamic proxy for LoggingEvent: every method except equals and hashCode returns null, so
     * logging calls do nothing. Equality is by identity, so each of the five proxies stays
     * distinct when the loggers list is searched.
     */
    private fun logger() = Proxy.newProxyInstance(
        LoggingEvent::class.java.classLoader, arrayOf(LoggingEvent::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> null
        }
    } as LoggingEvent

    private val eventLog = EventLogRepositoryImpl(logger(), logger(), logger(), logger(), logger())
    private val repository = AppRepositoryImpl(
        AppRemoteDataSourceImpl(retrofit.create(AppApi::class.java), apiRunner),
        AppLocalDataSourceImpl(DataStoreManager(ApplicationProvider.getApplicationContext()), apiRunner),
        eventLog,
        FeatureAvailabilityMapper(),
        MoshiConvertor(moshi),
        Dispatchers.IO,
    )

    @After
    fun tearDown() = stub.shutdown()

    @Test
    fun pricesArePlainUntilTheCurrencyIsKnownThenTomanWithSeparators() = runBlocking {
        // Before the fetch no currency is known, so the rial amount comes back neither divided nor
        // grouped.
        assertEquals("123450", repository.formatPriceBasedOnCurrentCurrency(123450))

        repository.fetchFeatureAvailability()

        // The stand-in's currency is Toman: rials are divided by ten and grouped by thousands.
        assertEquals("12,345", repository.formatPriceBasedOnCurrentCurrency(123450))
        // 12,345,678 rials divided by ten is 1,234,567.8, and the fraction is dropped rather than
        // rounded up.
        assertEquals("1,234,567", repository.formatPriceBasedOnCurrentCurrency(12345678))
        assertEquals("0", repository.formatPriceBasedOnCurrentCurrency(0))
        assertEquals("تومان", repository.getCurrencyFormatted())
        // send_logs_to_sentry is false there, so the Sentry logger leaves the list.
        assertTrue(eventLog.sentryLogger !in eventLog.loggers)
    }
}

/*
 * Builds the core data layer by hand on a BackendStub. A DataStoreManager feeds
 * CustomHttpHeaderInterceptor in an OkHttpClient under appRetrofit, and ApiRunner wraps calls with
 * the mapper from exceptionMapper(retrofit). A network interceptor records each outgoing request
 * in lastRequest so tests can read the headers actually sent. signIn goes around this stack with a
 * plain client to get an access token, which tests store before calling authenticated endpoints.
 * JUnit makes a new instance per test, so each test gets its own stub and fields, and tearDown
 * clears the preferences and shuts the stub down.
 */
package ir.dorbenor.core.data

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.appRetrofit
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginApi
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.AutoLoginRepositoryImpl
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.repository.ServerErrorRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.data.util.CustomHttpHeaderInterceptor
import ir.dorbenor.core.data.util.DataStoreKeys
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.DirectDebitData
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.exceptionMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/**
 * The core data layer as the Dagger component joins it: DataStoreManager behind the header
 * interceptor, Retrofit with Moshi, ApiRunner with DataExceptionMapperImpl on the error-body
 * converter, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreDataLayerTest {
    /**
     * start() runs the stub before its url() is read for Retrofit below.
     */
    private val stub = BackendStub().start()
    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
    /**
     * Its error flow is read in the header test to see what the interceptor reports on a 401.
     */
    private val serverErrors = ServerErrorRepositoryImpl(CoroutineScope(Dispatchers.Unconfined))
    private var lastRequest: Request? = null
    /**
     * OkHttp runs network interceptors after application interceptors, so lastRequest holds the
     * request with the headers CustomHttpHeaderInterceptor added.
     */
    private val retrofit = appRetrofit(stub.url(), OkHttpClient.Builder()
        .addInterceptor(CustomHttpHeaderInterceptor(dataStore, serverErrors))
        .addNetworkInterceptor { chain -> chain.request().also { lastRequest = it }.let(chain::proceed) }
        .build())
    private val apiRunner = ApiRunner(exceptionMapper(retrofit))
    private val autoLogin = AutoLoginRemoteDataSourceImpl(retrofit.create(AutoLoginApi::class.java), apiRunner)

    @After
    fun tearDown() {
        // Clears the preferences so a token or flag stored by one test does not reach the next.
        runBlocking { dataStore.clearPrefs() }
        stub.shutdown()
    }

    /**
     * Logs in with a fixed mobile number, reads the code the stub last issued for it, and
     * exchanges it through the password grant for an access token.
     */
    private fun signIn(): String {
        val plain = OkHttpClient()
        fun post(path: String, body: JSONObject) = JSONObject(
            plain.newCall(
                Request.Builder().url(stub.url() + path)
                    .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
        )
        val phone = "09121234567"
        post("v1/auth/login", JSONObject().put("mobile", phone))
        return post(
            "v1/oauth/token",
            JSONObject().put("username", phone).put("password", stub.lastCode(phone)).put("grant_type", "password")
        ).getString("access_token")
    }

    @Test
    fun headerInterceptorSendsTheStoredTokensAndReportsA401() = runBlocking {
        dataStore.storeUserAuthToken(signIn())
        dataStore.storeFcmToken("fcm-1")
        // Started UNDISPATCHED so the collector is already waiting on _errorsFlow before any
        // request runs.
        val reported = async(start = CoroutineStart.UNDISPATCHED) { serverErrors._errorsFlow.first() }

        val ok = autoLogin.createAutoLoginLink(AutoLoginBody("https://pay.example/debit"))
        assertTrue(ok is DataResult.Success)
        assertTrue((ok as DataResult.Success).value.data.link.startsWith("https://pay.example/debit?auto_login_token="))
        val sent = lastRequest!!
        assertTrue(sent.header("Authorization")!!.startsWith("Bearer "))
        assertEquals("fcm-1", sent.header("fcm-token"))
        // Besides the bearer token and the stored FCM token, the interceptor must send client_id
        // 3.
        assertEquals("3", sent.header("client_id"))
        // A valid token must not produce any error report.
        assertTrue(!reported.isCompleted)

        dataStore.storeUserAuthToken("not-a-token")
        assertTrue(autoLogin.createAutoLoginLink(AutoLoginBody("https://pay.example/debit")) is DataResult.Error)
        // With an invalid token the call fails, and the interceptor's report must be Pair(true,
        // "Signup").
        assertEquals(Pair(true, "Signup"), withTimeout(20_000) { reported.await() })
    }

    @Test
    fun apiRunnerMapsTheErrorBodyAndAnUnreachableServer() = runBlocking {
        dataStore.storeUserAuthToken(signIn())

        // The stub refuses a malformed link; the Error's errorBody must carry both the message and
        // the per-field errors under "link".
        val refused = autoLogin.createAutoLoginLink(AutoLoginBody("not a link")) as DataResult.Error
        assertEquals("لینک معتبر نیست.", refused.errorBody.errorMessage)
        assertEquals(listOf("لینک معتبر نیست."), refused.errorBody.errors!!["link"])

        // With the stub shut down the connection fails. ApiRunner must return an Error with the
        // Persian server-connection message, since the cast would fail if the call threw or
        // succeeded.
        stub.shutdown()
        val offline = autoLogin.createAutoLoginLink(AutoLoginBody("https://pay.example/debit")) as DataResult.Error
        assertEquals("خطای ارتباط با سرور", offline.errorBody.errorMessage)
    }

    @Test
    fun dataStoreRepositoryAndManagerShareOneStore() = runBlocking {
        val repository = DataStoreRepositoryImpl(dataStore)
        // A fresh store reports first launch as true.
        assertTrue(dataStore.isFirstLaunch.first())
        dataStore.storeFirstLaunchStatus(false)
        // Writes through the repository and reads back through the manager, showing that both use
        // the same key and store.
        repository.save(CorePreferencesKeys.fcmToken, "fcm-2")

        assertEquals("fcm-2", dataStore.fcmToken.first())
        assertEquals("fcm-2", repository.read(CorePreferencesKeys.fcmToken).first())
        assertTrue(!dataStore.isFirstLaunch.first())

        // Clearing through the repository removes the token and also returns the first-launch flag
        // to true.
        repository.clearPrefs()
        assertNull(repository.read(CorePreferencesKeys.fcmToken).first())
        assertTrue(dataStore.isFirstLaunch.first())
    }

    @Test
    fun directDebitLinkIsCachedWithItsTimeUntilItExpires() = runBlocking {
        dataStore.storeUserAuthToken(signIn())
        val profiles = ProfileRepositoryImpl(
            ProfileRemoteDataSourceImpl(retrofit.create(ProfileApi::class.java), apiRunner),
            ProfileResponseMapper(CityResponseMapper()), Dispatchers.Unconfined
        )
        val cache = CachedLinkRepositoryImpl(dataStore, profiles)
        val repository = AutoLoginRepositoryImpl(autoLogin, cache)

        // Creating a link caches it, together with a creation time within the last minute.
        val created = repository.createAutoLoginActivateDirectDebitPaymentLink(AutoLoginBody("https://pay.example/debit"))
        val link = (created as DataResult.Success).value.data.link
        assertEquals(link, withTimeout(20_000) { cache.observeProfileInfo().first() }?.link)
        assertTrue(System.currentTimeMillis() - dataStore.autoLoginActivateDirectDebitPaymentLinkCreatedTime.first() < 60_000)
        // a refused request keeps the cached link
        assertTrue(repository.createAutoLoginActivateDirectDebitPaymentLink(AutoLoginBody("not a link")) is DataResult.Error)
        assertEquals(link, withTimeout(20_000) { cache.observeProfileInfo().first() }?.link)
        // once its time is past, the link is no longer handed out
        dataStore.storeAutoLoginLinkCreatedTime(
            DataStoreKeys.AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_PEYMENT_KEY,
            System.currentTimeMillis() - CachedLinkRepositoryImpl.LINK_VALIDITY_MILLIS
        )
        assertNull(withTimeoutOrNull(500) { cache.observeProfileInfo().first() })

        // the direct-debit state follows the fetched profile
        assertNull(cache.observeDirectDebitData().first())
        profiles.fetchProfile()
        assertEquals(DirectDebitData(isActive = false, maxTransactionAmount = 0), cache.observeDirectDebitData().first())
    }
}

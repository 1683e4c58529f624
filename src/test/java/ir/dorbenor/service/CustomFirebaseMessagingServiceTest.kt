package ir.dorbenor.service

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.app.data.datasource.FirebaseApi
import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSourceImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.data.repository.WebEngageRepositoryImpl
import ir.dorbenor.appRetrofit
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.exceptionMapper
import ir.dorbenor.service.analytics.CustomMetrixService
import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import ir.dorbenor.service.webEngage.WebEngageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The FCM service with the fields the Hilt component injects into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomFirebaseMessagingServiceTest {
    private val stub = BackendStub().start()
    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val retrofit = appRetrofit(stub.url())
    private val apiRunner = ApiRunner(exceptionMapper(retrofit))
    private val webEngage = WebEngage.get()
    private val service = CustomFirebaseMessagingService().apply {
        coroutineScope = CoroutineScope(Dispatchers.Unconfined)
        firebaseRepository = FirebaseRepositoryImpl(
            Dispatchers.Unconfined,
            FirebaseRemoteDataSourceImpl(retrofit.create(FirebaseApi::class.java), apiRunner),
            CachedLinkRepositoryImpl(
                dataStore,
                ProfileRepositoryImpl(
                    ProfileRemoteDataSourceImpl(retrofit.create(ProfileApi::class.java), apiRunner),
                    ProfileResponseMapper(CityResponseMapper()), Dispatchers.Unconfined
                )
            ),
            CustomMetrixService()
        )
        webEngageRepository = WebEngageRepositoryImpl(WebEngageService(webEngage))
    }

    @After
    fun tearDown() {
        runBlocking { dataStore.clearPrefs() }
        stub.shutdown()
    }

    @Test
    fun newTokenIsRegisteredAndStored() = runBlocking {
        service.onNewToken("fcm-new-1")
        // The hand-off runs on the service's scope: wait until it has ended, then read the store
        // afresh (a collector started while the write is in flight can miss it under load).
        withTimeout(20_000) { service.coroutineScope.coroutineContext.job.children.forEach { it.join() } }

        assertEquals("fcm-new-1", dataStore.fcmToken.first())
        assertEquals("fcm-new-1", webEngage.registrationId)
    }

    @Test
    fun onlyWebEngageMessagesReachWebEngage() = runBlocking {
        val received = webEngage.receivedMessages.size
        val published = async(Dispatchers.Unconfined) {
            FirebaseEventFlows.foregroundFcmMessage.first { it.first.data["id"] == "2" }
        }

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("source", "webengage").addData("id", "1").build())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("source", "other").addData("id", "2").build())

        assertEquals(listOf(mapOf("source" to "webengage", "id" to "1")), webEngage.receivedMessages.drop(received))
        assertTrue(!withTimeout(20_000) { published.await() }.second)
    }
}

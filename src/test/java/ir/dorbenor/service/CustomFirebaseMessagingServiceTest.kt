/*
 * Tests CustomFirebaseMessagingService with the fields it would normally receive by injection set
 * by hand, over a local backend stub, a DataStore and WebEngage. A new token goes through the
 * Firebase repository to the backend and the store and also reaches WebEngage. A second test sets
 * Firebase up as it would be on a device, with a token source registered here, so
 * GetFCMTokenUseCase can fetch and store a token. Incoming messages go to WebEngage only when
 * their data marks WebEngage as the source, and each message is also published on
 * FirebaseEventFlows. Each test's stub and stored preferences are cleared afterwards.
 */
package ir.dorbenor.service

import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.app.data.datasource.FirebaseApi
import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSourceImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.data.repository.WebEngageRepositoryImpl
import ir.dorbenor.appRetrofit
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.usecase.firebase.GetFCMTokenUseCase
import ir.dorbenor.eventLog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The FCM service with the fields the Hilt component injects into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomFirebaseMessagingServiceTest {
    /**
     * A new stub server is started for each test instance and shut down in tearDown.
     */
    private val stub = BackendStub().start()
    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val retrofit = appRetrofit(stub.url())
    /**
     * The exception mapper is built from the same Retrofit instance, so error bodies are parsed
     * with the app's converters.
     */
    private val apiRunner = ApiRunner(exceptionMapper(retrofit))
    /**
     * WebEngage is a single shared instance, so the tests compare counts taken before and after.
     */
    private val webEngage = WebEngage.get()
    private val service = CustomFirebaseMessagingService().apply {
        // On an unconfined scope, work the service launches runs straight away on the caller's
        // thread until its first suspension.
        coroutineScope = CoroutineScope(Dispatchers.Unconfined)
        // Token registration goes through the profile repository and cached links, so those are
        // built too, all over the same stub.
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
        // The DataStore keeps its values across tests; clearing it lets the no-stored-token test
        // start from an empty store.
        runBlocking { dataStore.clearPrefs() }
        stub.shutdown()
    }

    @Test
    fun newTokenIsRegisteredAndStored() = runBlocking {
        service.onNewToken("fcm-new-1")
        // The hand-off runs on the service's scope: wait until it has ended, then read the store
        // afresh (a collector started while the write is in flight can miss it under load).
        withTimeout(20_000) { service.coroutineScope.coroutineContext.job.children.forEach { it.join() } }

        // The store has to be read only after the service's jobs have joined, as the comment above
        // explains.
        assertEquals("fcm-new-1", dataStore.fcmToken.first())
        // The same token also reaches WebEngage as its registration id.
        assertEquals("fcm-new-1", webEngage.registrationId)
    }

    @Test
    fun withNoStoredTokenTheTokenFromFirebaseIsStoredAndEmitted() = runBlocking {
        // Firebase as on a device: its messaging component, over a token source that has a token.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Firebase finds its components from the metadata on ComponentDiscoveryService, so the
        // service is added to the shadow package manager with one entry per registrar.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                listOf(FirebaseTokenSource::class.java.name, "com.google.firebase.messaging.FirebaseMessagingRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar").forEach {
                    // Each key is the registrar class prefixed with
                    // "com.google.firebase.components:", with the ComponentRegistrar class name as
                    // its value, which is the form Firebase's discovery reads.
                    putString("com.google.firebase.components:$it", ComponentRegistrar::class.java.name)
                }
            }
        })
        // Only the application id, project id and API key are set, which is enough for the app and
        // its registered components to start.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())

        val token = withTimeout(20_000) {
            // Invoking the use case gives a flow; its first value is the token fetched from
            // Firebase, since the store is empty.
            GetFCMTokenUseCase(eventLog(), DataStoreRepositoryImpl(dataStore), Dispatchers.Unconfined)().first()
        }

        assertEquals("fcm-firebase-1", token)
        // The fetched token is also written to the store.
        assertEquals("fcm-firebase-1", dataStore.fcmToken.first())
    }

    @Test
    fun onlyWebEngageMessagesReachWebEngage() = runBlocking {
        // Only messages received after this count are compared.
        val received = webEngage.receivedMessages.size
        // Started before any message is sent: with the unconfined dispatcher the collector
        // subscribes right away and is waiting when message "2" is published.
        val published = async(Dispatchers.Unconfined) {
            FirebaseEventFlows.foregroundFcmMessage.first { it.first.data["id"] == "2" }
        }

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("source", "webengage").addData("id", "1").build())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("source", "other").addData("id", "2").build())

        // Only the message whose source is "webengage" reaches WebEngage, with its data map passed
        // on as it was.
        assertEquals(listOf(mapOf("source" to "webengage", "id" to "1")), webEngage.receivedMessages.drop(received))
        // The other message is still published, and the second part of the published pair is
        // expected to be false for it.
        assertTrue(!withTimeout(20_000) { published.await() }.second)
    }
}

/** Firebase's instance-id token source, registered as Firebase finds its components: it has a token. */
class FirebaseTokenSource : ComponentRegistrar {
    /**
     * Provides one component, an instance-id source that always answers with the fixed token
     * "fcm-firebase-1", which the second test expects to see.
     */
    override fun getComponents(): List<Component<*>> = listOf(
        Component.of(object : FirebaseInstanceIdInternal {
            override fun getId() = "iid-1"
            override fun getToken() = "fcm-firebase-1"
            override fun getTokenTask() = Tasks.forResult("fcm-firebase-1")
            // Deleting tokens and adding listeners do nothing here; only the token calls are
            // needed.
            override fun deleteToken(senderId: String, scope: String) {}
            override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {}
        }, FirebaseInstanceIdInternal::class.java)
    )
}

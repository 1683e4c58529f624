package ir.dorravo

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import ir.dorbenor.service.ServiceApi
import ir.dorbenor.service.analytics.CustomMetrixService
import ir.dorravo.internal.cpuExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The SDK as the app starts it (its manifest provider), posting to the backend stand-in.
 * Its objects live for the process, so the whole journey is one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MetrixSdkTest {
    private val backend = BackendStub().start()
    private val clockBase = System.currentTimeMillis() - android.os.SystemClock.uptimeMillis()

    @After
    fun tearDown() = backend.shutdown()

    @Suppress("UNCHECKED_CAST")
    private fun events(type: String) = backend.sdkParcels().flatMap { it["events"] as List<Map<String, Any?>> }
        .filter { it["type"] == type }

    /** Lets the SDK's thread, the main looper (and the delays on it) and the workers run. */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < deadline) {
            val latch = CountDownLatch(1)
            cpuExecutor(Runnable { latch.countDown() })
            latch.await(2, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            Thread.sleep(50)
        }
        assertTrue("timed out", until())
    }

    @Test
    fun eventsSessionsAndPushTokenReachTheServer() {
        System.setProperty("dorravo.sdk.baseUrl", backend.url())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("metrix_appId", "dorbenor-test") }
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName() ?: app.packageName)
            .setExecutor(Executors.newSingleThreadExecutor())
            // WorkManager's delays follow the test's clock (the main looper's), as on a device
            .setClock { clockBase + android.os.SystemClock.uptimeMillis() }.build())
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("ir.dorravo.internal.init.MetrixInitializer") as Class<ContentProvider>)
        // The app's analytics service hands the SDK's id listeners to the relay into ServiceApi
        CustomMetrixService()

        // A session starts with the first activity and ends once the app stayed in the background
        val activity = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        settle { events("SESSION_START").isNotEmpty() }
        // Back within the session timeout: the same session goes on
        activity.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        activity.resume()
        Metrix.newEvent("fydzn", mapOf("phone_number" to "09120000000"))
        Metrix.setPushToken("fcm-token-1")
        activity.pause()
        settle { events("SESSION_STOP").isNotEmpty() && events("CUSTOM").isNotEmpty() && events("METRIX_MESSAGE").isNotEmpty() }

        val parcel = backend.sdkParcels().first { p -> (p["events"] as List<*>).any { (it as Map<*, *>)["type"] == "CUSTOM" } }
        assertEquals("dorbenor-test", parcel["appId"])
        for (stamp in listOf("appInfo", "deviceInfo", "connectionInfo", "userInfo", "referrers")) assertNotNull(stamp, parcel[stamp])
        val custom = events("CUSTOM").single()
        assertEquals("fydzn", custom["name"])
        assertEquals(mapOf("phone_number" to "09120000000"), custom["attributes"])
        val start = events("SESSION_START").single()
        val stop = events("SESSION_STOP").single()
        assertEquals(start["sessionId"], stop["sessionId"])
        assertEquals(listOf(Activity::class.java.simpleName), stop["flow"])
        val token = events("METRIX_MESSAGE").single()
        assertEquals("FCM_TOKEN", token["name"])
        assertEquals(mapOf("token" to "fcm-token-1"), token["data"])

        // What the server took leaves the device's event store; the server's user id is kept
        settle { app.getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE).all.isEmpty() }
        val userIds = backend.sdkParcels().map { (it["userInfo"] as Map<*, *>)["userId"] }
        assertEquals(null, userIds.first())
        assertTrue(userIds.drop(1).all { it != null && it == userIds[1] })
        assertEquals(userIds[1], app.getSharedPreferences("metrix_store", Context.MODE_PRIVATE).getString("metrix_user_id", ""))
        // The relay passed the server's user id and the session's id and number on to ServiceApi
        settle { ServiceApi.metrixUserId.value == userIds[1] }
        assertEquals(start["sessionId"], ServiceApi.metrixSessionId.value)
        assertEquals((start["sessionNumber"] as Number).toInt().toString(), ServiceApi.metrixSessionNumber.value)

        // Back after the session ended: the next session's start reaches the server as its stop will
        activity.resume()
        settle { events("SESSION_START").size == 2 }
        assertEquals((start["sessionNumber"] as Number).toInt() + 1, (events("SESSION_START").last()["sessionNumber"] as Number).toInt())
    }
}

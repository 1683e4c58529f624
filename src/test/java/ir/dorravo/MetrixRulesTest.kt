/*
 * Tests SDK internals directly, with the compiler's visibility checks turned off so internal
 * classes can be used. The event store is checked to hold at most a set number of pending events
 * per type, to refuse repeated ids and to free a place when an event is removed. A fake app-store
 * content provider checks that the referrer is queried once and kept in storage. The exception
 * catcher is checked to pass SDK crashes on to the handler it replaced, and request signing to
 * need a valid secret and to depend on both device info and time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorravo

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import ir.dorravo.internal.ExceptionCatcher
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.utils.common.now
import ir.dorravo.messaging.EventStore
import ir.dorravo.messaging.SendPriority
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.MetrixMessage
import ir.dorravo.referrer.HuaweiReferrerCapturer
import ir.dorravo.referrer.ReferrerStore
import ir.dorravo.referrer.internal.ReferrerLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The rules the SDK's jobs rest on: the event store's limits, the referrer capture, signing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MetrixRulesTest {
    /**
     * Robolectric's application, shared by the store, storage and package manager used below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each event's id is also its token value, so events differ only when their ids do.
     */
    private fun message(id: String) =
        SystemEvent(id, now(), SendPriority.WHENEVER, MetrixMessage.FCM_TOKEN, mapOf("token" to id), "wifi")

    @Test
    fun eventStoreRefusesDuplicatesAndEventsOverTheTypeLimit() {
        val moshi = MetrixMoshi().also { extendMoshi(it) }
        val store = EventStore(MetrixConfig(), moshi, app)
        // The limit is read from a fresh config, the same defaults the store was given.
        val limit = MetrixConfig().maxPendingEventsForType(ir.dorravo.messaging.EventType.METRIX_MESSAGE)
        // Exactly limit events with distinct ids fill the store, each accepted.
        repeat(limit) { assertTrue(store.storeEvent(message("m$it"), persist = false)) }
        // One event over the limit is refused.
        assertFalse(store.storeEvent(message("over"), persist = false))
        // Reusing the id "m0" is refused.
        assertFalse(store.storeEvent(message("m0"), persist = false))
        // A sent (removed) event frees its place
        store.removeEvent("m0", ir.dorravo.messaging.EventType.METRIX_MESSAGE)
        // Removing "m0" leaves limit − 1 events, so one new event fits again and the count is back
        // at limit.
        assertTrue(store.storeEvent(message("again"), persist = false))
        assertEquals(limit, store.readEvents().size)
    }

    class AppGallery : ContentProvider() {
        var queries = 0
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            queries++
            return MatrixCursor(arrayOf("referrer", "clickTime", "installTime")).apply { addRow(arrayOf("utm_source=gallery", "1700000000", "1700000100")) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aReferrerIsCapturedOnceAndKept() {
        val authority = "com.huawei.appmarket.commondata"
        // Registers the provider under the authority the referrer capturer queries, and returns
        // the instance so its query count can be read.
        val gallery = Robolectric.setupContentProvider(AppGallery::class.java, authority)
        // The package manager must list the provider as well, or the capturer would find no app
        // store to ask.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            this.authority = authority; packageName = "com.huawei.appmarket"; name = AppGallery::class.java.name
        })
        val storage = MetrixStorage(app, MetrixMoshi())
        val lifecycle = ReferrerLifecycle()
        val capturer = HuaweiReferrerCapturer(ReferrerStore(storage), lifecycle, app)
        capturer.checkReferrerState()
        // The second check must find the referrer already stored and not query again, so the count
        // stays at 1.
        capturer.checkReferrerState()
        assertEquals(1, gallery.queries)
        // Kept across starts: a new store over the same storage has it
        val kept = ReferrerStore(MetrixStorage(app, MetrixMoshi())).getReferrerData(ir.dorravo.referrer.DeviceStoreSourceType.HUAWEI)
        assertEquals("utm_source=gallery", kept.referrer)
        assertEquals(1700000100_000L, kept.installBeginTime!!.toMillis())
        // Captured data is marked as available.
        assertTrue(kept.availability)
    }

    @Test
    fun anSdkExceptionThatEndsTheMainThreadStillReachesThePreviousHandler() {
        // Collects whatever the handler chain finally passes on; a blocking queue lets the
        // assertion wait for it.
        val handed = LinkedBlockingQueue<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // The recording handler is installed first, so it is the previous handler the SDK catcher
        // is expected to wrap.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed.add(e) }
        ExceptionCatcher.registerUnhandledMetrixExceptionCatcher()
        // The crash's only stack frame is in an SDK class, so the catcher treats it as an SDK
        // exception.
        val crash = IllegalStateException("SessionFlow is empty").apply {
            stackTrace = arrayOf(StackTraceElement("ir.dorravo.session.SessionProvider", "updateActivityDuration", "SessionProvider.kt", 129))
        }
        try {
            // Calls the installed handler as if the main thread had died, the case where the
            // exception must still go on.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, crash)
            // Waits up to 10 s for the same throwable to reach the recording handler.
            assertEquals(crash, handed.poll(10, TimeUnit.SECONDS))
        } finally {
            // The JVM's handler is shared with the tests that run after this one.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun postsAreSignedOnlyWithAValidSecret() {
        val auth = Authentication()
        val deviceInfo = mapOf<String, Any>("androidId" to "a1", "model" to "m")
        // Before any signature is set, there is no header to send.
        assertNull(auth.getAuthenticationValue(deviceInfo, 1_000L))
        // A secret id of 0 is refused with a MetrixException.
        assertThrows(MetrixException::class.java) { auth.setSDKSignature(0, 1, 2, 3, 4) }
        auth.setSDKSignature(7, 11, 22, 33, 44)
        val header = auth.getAuthenticationValue(deviceInfo, 1_000L)!!
        // The header names the secret id it was signed with; the header is also the failure
        // message, to show what was built.
        assertTrue(header, header.startsWith("Signature secret_id=\"7\""))
        // The signature depends on the device info and the time it signs
        assertEquals(header, auth.getAuthenticationValue(deviceInfo, 1_000L))
        // Changing only the time from 1 000 to 2 000 gives a different header.
        assertFalse(header == auth.getAuthenticationValue(deviceInfo, 2_000L))
        // Changing only the model from "m" to "n" also gives a different header.
        assertFalse(header == auth.getAuthenticationValue(deviceInfo + ("model" to "n"), 1_000L))
    }
}

package ir.dorbenor

import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.PushNotificationData
import ir.dorbenor.app.presentation.MainActivity
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.domain.entity.car.CarBody
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.onboarding.OnboardingSetup
import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStub

/**
 * The app from its start, as the launcher starts it: CustomApplication with its Hilt component,
 * MainActivity, DorbenorApp and its nav graph, against the backend stand-in. One start a class:
 * each class runs in a JVM of its own, as a fresh process would.
 */
abstract class AppStart {

    companion object {
        lateinit var backend: BackendStub

        /** Runs before Robolectric creates CustomApplication, which reads the base URL. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStub().start()
            System.setProperty("dorbenor.api.baseUrl", backend.url())
            System.setProperty("dorravo.sdk.baseUrl", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    protected val SIGN_UP = "دریافت کد"
    protected val WALK_THROUGH = "شروع"
    protected val HOME = "افزودن پلاک"
    protected val PROFILE = "ویرایش پروفایل"

    protected val store get() = DataStoreManager(ApplicationProvider.getApplicationContext())

    /**
     * Creates the manifest's content providers in manifest order, as the OS does at the process start
     * (in the app's default process, named after its package, where WorkManager runs its work), then MainActivity.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        app.applicationInfo.processName = app.packageName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }
    protected lateinit var controller: ActivityController<MainActivity>

    protected fun waitForTexts(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Every window of the process: the activity's and a dialog's.
            val texts = windows().flatMap { texts(it) }
            if (done(texts) || System.currentTimeMillis() > deadline) return texts
            Thread.sleep(50)
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    protected fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A new user's first launch goes from the splash through the walk-through to sign-up; back from there leaves the app. */
@RunWith(RobolectricTestRunner::class)
class NewUserStartTest : AppStart() {
    @Test
    fun `a new user goes from the splash through the walk-through to sign-up`() {
        val activity = launch()
        val start = { semanticsNodes(activity.window.decorView).firstOrNull { WALK_THROUGH in texts(it) && SemanticsProperties.Disabled !in it.config } }
        awaitMain { start() != null }
        click(start()!!)
        val texts = waitForTexts(activity) { SIGN_UP in it }
        assertTrue(texts.toString(), SIGN_UP in texts)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/** A signed-in user goes from the splash to Home. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest : AppStart() {
    @Test
    fun `a signed-in user goes from the splash to home`() {
        OnboardingSetup(backend).signIn("09120000001")
        val texts = waitForTexts(launch()) { HOME in it }
        assertTrue(texts.toString(), HOME in texts)
    }
}

/** A deep link, as a launcher hands it to MainActivity, opens its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest : AppStart() {
    @Test
    fun `a deep link opens its screen`() {
        OnboardingSetup(backend).signIn("09120000002")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dorbenor://open/base/Profile"))
        val texts = waitForTexts(launch(link)) { PROFILE in it }
        assertTrue(texts.toString(), PROFILE in texts)
    }
}

/** The payment gateway's return link opens the result of the payment (after-payment job). */
@RunWith(RobolectricTestRunner::class)
class AfterPaymentLinkStartTest : AppStart() {
    @Test
    fun `the gateway's return link opens the payment's result`() {
        val setup = OnboardingSetup(backend).apply { signIn("09120000004") }
        val invoiceId = runBlocking {
            val car = setup.retrofit.create(CarApi::class.java).addCar(CarBody(license = "120234511")).data
            setup.retrofit.create(InvoiceApi::class.java)
                .createDebtsInvoice(DebtInvoiceBody(items = listOf(Invoice(car.id, "FREEWAY", setOf("5001"))))).invoiceId
        }
        backend.markPaid(invoiceId)
        // Animations off, as a device setting: the endless spinners of a screen the link missed would keep the looper busy.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dorbenor://open/base/AfterPayment/$invoiceId"))
        val texts = waitForTexts(launch(link)) { "مشاهده تراکنش‌ها" in it }
        assertTrue(texts.toString(), "success" in texts && "مشاهده تراکنش‌ها" in texts)
    }
}

/**
 * Each 401 answer wipes the session and returns to sign-up, in the same activity after signing in again
 * too; a new activity in the same process with a fresh session keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedStartTest : AppStart() {
    private fun token() = runBlocking { store.accessToken.first() }

    private fun assertSignedOut(activity: MainActivity) {
        val deadline = System.currentTimeMillis() + 20000
        while (token()?.isNotEmpty() == true && System.currentTimeMillis() < deadline) {
            // The view model waits out a 1 s debounce on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(token().isNullOrEmpty())
        val texts = waitForTexts(activity) { SIGN_UP in it }
        assertTrue(texts.toString(), SIGN_UP in texts && HOME !in texts)
    }

    /** Types into the screen's first text field, or taps the enabled node that shows text. */
    private fun act(activity: MainActivity, text: String, value: String? = null) {
        val node = { semanticsNodes(activity.window.decorView).firstOrNull { text in texts(it) && SemanticsProperties.Disabled !in it.config } }
        awaitMain { node() != null }
        if (value == null) click(node()!!)
        else semanticsNodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    }

    @Test
    fun `each unauthorized answer wipes the session once and returns to sign-up`() {
        val phone = "09120000005"
        OnboardingSetup(backend).apply { signIn(phone) }.retrofit.create(CarApi::class.java).let { runBlocking { it.addCar(CarBody(license = "120234511")) } }
        // Tokens the server never issued, as a session that the server has ended.
        runBlocking { store.storeUserAuthToken("not-issued"); store.storeRefreshToken("not-issued") }
        // Animations off, as a device setting: a missed 401 leaves a screen's endless spinner keeping the looper busy.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = launch()
        assertSignedOut(activity)

        // Signed in again on the same screens; then the server ends that session too.
        act(activity, SIGN_UP, phone)
        act(activity, SIGN_UP)
        act(activity, "ورود", backend.lastCode(phone))
        act(activity, "ورود")
        waitForTexts(activity) { HOME in it }
        runBlocking { store.storeUserAuthToken("not-issued") }
        act(activity, "تراکنش‌ها")
        assertSignedOut(activity)

        // Backed out, then opened again with a fresh session: past the 1 s debounce nothing wipes it.
        OnboardingSetup(backend).signIn(phone)
        val fresh = token()
        controller.pause().stop().destroy()
        val next = launch()
        waitForTexts(next) { HOME in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = waitForTexts(next) { true }
        assertTrue(texts.toString(), token() == fresh && HOME in texts && SIGN_UP !in texts)
    }
}

/** A push that arrives while the app is open shows its dialog. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ForegroundPushStartTest : AppStart() {
    @Test
    fun `a foreground push shows its dialog`() {
        val activity = launch()
        waitForTexts(activity) { WALK_THROUGH in it }
        val data = mapOf("source" to "webengage", "message_data" to """{"title":"Toll due","message":"Pay today","cta":{"actionLink":"dorbenor://open/base/Profile"}}""")
        // The flow has no buffer: emit waits for DorbenorApp's collector, which runs on this thread.
        GlobalScope.launch { FirebaseEventFlows.foregroundFcmMessage.emit(RemoteMessage.Builder("app").setData(data).build() to true) }
        val texts = waitForTexts(activity) { "Toll due" in it }
        assertTrue(texts.toString(), "Toll due" in texts && "Pay today" in texts)
    }

    @After
    fun disposeScreens() = disposeCompositions()

    @Test
    fun `a push whose link no screen takes closes its dialog and leaves the app as it was`() {
        val activity = launch()
        waitForTexts(activity) { WALK_THROUGH in it }
        val data = mapOf("source" to "webengage", "message_data" to """{"title":"Toll due","message":"Pay today","cta":{"actionLink":"dorbenor://open/shop"}}""")
        GlobalScope.launch { FirebaseEventFlows.foregroundFcmMessage.emit(RemoteMessage.Builder("app").setData(data).build() to true) }
        waitForTexts(activity) { "Toll due" in it }
        click(windows().flatMap { semanticsNodes(it) }.last { "باشه" in texts(it) && SemanticsActions.OnClick in it.config })
        val texts = waitForTexts(activity) { "Toll due" !in it }
        assertTrue(texts.toString(), "Toll due" !in texts && WALK_THROUGH in texts)
    }

    @Test
    fun `a push tapped after the system signalled low memory opens its link`() {
        // Animations off, as a device setting: the web page's endless spinner would keep the looper busy.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = launch()
        waitForTexts(activity) { WALK_THROUGH in it }
        ApplicationProvider.getApplicationContext<CustomApplication>().onLowMemory()
        val data = PushNotificationData(listOf(PushNotificationData.CallToAction("dorbenor://open/base/about%3Ablank/Toll%20rules")))
        WebEngage.pushNotificationCallbacks.forEach { it.onPushNotificationClicked(activity, data) }
        val texts = waitForTexts(activity) { "Toll rules" in it }
        // The flow replays its last link to the next start in this process.
        FirebaseEventFlows.fcmDeeplinkFlow.resetReplayCache()
        assertTrue(texts.toString(), "Toll rules" in texts)
    }
}

/** The attribution SDK, started by its manifest provider, reports the session, the app-open event and a new FCM token to its server. */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest : AppStart() {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the SDK's session, events and push token reach its server`() {
        waitForTexts(launch()) { WALK_THROUGH in it }
        // A new token, as Firebase hands it to the app's messaging service; then the user leaves the app.
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        controller.pause().stop()
        val expected = listOf("SESSION_START" to null, "CUSTOM" to "uhikd", "METRIX_MESSAGE" to "FCM_TOKEN", "SESSION_STOP" to null)
        val events = { backend.sdkParcels().flatMap { it["events"] as List<Map<String, Any?>> }.map { it["type"] to it["name"] } }
        // The session ends 30 s after the app left, timed by WorkManager on the wall clock and the
        // main looper's; its stop goes out at once with the events still pending.
        val deadline = System.currentTimeMillis() + 60000
        while (!events().containsAll(expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Thread.sleep(200)
        }
        assertTrue(events().toString(), events().containsAll(expected))
    }
}

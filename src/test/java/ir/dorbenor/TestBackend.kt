package ir.dorbenor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStub

/**
 * Test support the parts' backends share: the backend stand-in with one signed-in user, and the
 * app's Retrofit (Moshi, bearer token as the header interceptor sends it), exception mapper and
 * ApiRunner pointed at it, built the way the Hilt component builds them; with the repositories
 * the component joins over the app's DataStore.
 */
open class TestBackend(val phone: String) {
    val stub: BackendStub = BackendStub().start()
    private val plain = OkHttpClient()
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val token: String = run {
        post("v1/auth/login", JSONObject().put("mobile", phone), null)
        post("v1/oauth/token", JSONObject().put("username", phone).put("password", stub.lastCode(phone))
            .put("grant_type", "password"), null).getString("access_token")
    }

    val retrofit = appRetrofit(stub.url(), OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }.build())
    val exceptionMapper = exceptionMapper(retrofit)
    val apiRunner = ApiRunner(exceptionMapper)

    /** A raw JSON call, for putting records in place that a test then reads through the app. */
    fun send(method: String, path: String, body: JSONObject?, bearer: String? = token): JSONObject {
        val request = Request.Builder().url(stub.url() + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        bearer?.let { request.header("Authorization", "Bearer $it") }
        plain.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path -> ${response.code} $text" }
            return JSONObject(text)
        }
    }

    fun post(path: String, body: JSONObject, bearer: String? = token): JSONObject = send("POST", path, body, bearer)

    /** A raw JSON read, for finding the records a test then works on through the app. */
    fun get(path: String): JSONObject = send("GET", path, null)

    /** Adds a car (with its owner's national code, if given) to the user; returns its id. */
    fun addCar(license: String, nationalCode: String? = null): Int =
        post("v1/cars", JSONObject().put("license", license).put("national_code", nationalCode)).getJSONObject("data").getInt("id")

    val dataStore get() = DataStoreManager(ApplicationProvider.getApplicationContext())

    fun carRepository() = CarRepositoryImpl(CarRemoteDataSourceImpl(retrofit.create(CarApi::class.java), apiRunner),
        CarLocalDataSourceImpl(dataStore, apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO)

    fun profileRepository() = ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(retrofit.create(ProfileApi::class.java), apiRunner),
        ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO)

    fun appRepository(events: EventLogRepositoryImpl = eventLog()) = AppRepositoryImpl(
        AppRemoteDataSourceImpl(retrofit.create(AppApi::class.java), apiRunner), AppLocalDataSourceImpl(dataStore, apiRunner),
        events, FeatureAvailabilityMapper(), MoshiConvertor(moshi), Dispatchers.IO)

    fun shutdown() = stub.shutdown()
}

/** The app's Retrofit against url over client, with Moshi as the component builds it. */
fun appRetrofit(url: String, client: OkHttpClient = OkHttpClient()): Retrofit = Retrofit.Builder().baseUrl(url).client(client)
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()

/** The app's mapper of error answers, reading their bodies with retrofit's converter. */
fun exceptionMapper(retrofit: Retrofit) =
    DataExceptionMapperImpl(retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))

/** The app's event log over a logger that records nothing here. */
fun eventLog() = SentryLogger().let { EventLogRepositoryImpl(it, it, it, it, it) }

/** A test against a fresh backend, shut down after; alerts are kept. Main runs on main if given, and is reset after. */
abstract class BackendTest<B : TestBackend>(
    protected val backend: B, private val main: CoroutineDispatcher? = Dispatchers.Unconfined,
) {
    protected val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    protected val showAlert get() = ShowAlertUseCase(alerts, backend.exceptionMapper)

    @Before
    fun setMainDispatcher() {
        main?.let { Dispatchers.setMain(it) }
    }

    @After
    fun resetMainAndBackend() {
        main?.let { Dispatchers.resetMain() }
        backend.shutdown()
    }
}

/** Stands in for an activity's lifecycle, saved state, back dispatcher, view models and results, for composed content. */
class TestOwner : LifecycleOwner, SavedStateRegistryOwner, OnBackPressedDispatcherOwner, ViewModelStoreOwner, ActivityResultRegistryOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher()
    override val viewModelStore = ViewModelStore()
    private val registry = LifecycleRegistry(this)
    private val controller = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = registry
    override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry
    override val activityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {}
    }

    init {
        controller.performRestore(null)
        registry.currentState = Lifecycle.State.RESUMED
    }
}

/**
 * Takes every composed view off the screen, which disposes its composition, and runs out what that leaves on the main
 * looper. A composition still live when a test ends can resume on Compose's main dispatcher after Robolectric clears the
 * looper for the next test; that dispatcher then never runs again in the JVM, and the next tests' screens stop at their
 * first frame. Called where each test of a class that composes ends.
 */
@Suppress("UNCHECKED_CAST")
fun disposeCompositions() {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    fun composeViews(view: View): List<AbstractComposeView> = when (view) {
        is AbstractComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }
    windows.toList().flatMap { composeViews(it) }.forEach { (it.parent as? ViewGroup)?.removeView(it) }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The semantics nodes of every Compose root in view. */
fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts a semantics node shows. */
fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Runs the main looper, where viewModelScope works, until done holds (20 s at most). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Clicks the node and runs the main looper. */
fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

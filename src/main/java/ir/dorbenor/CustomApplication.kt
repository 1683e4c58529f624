/*
 * Sets up app-wide services at startup. Hilt injects the fields and runs the injected initializer
 * sets. onCreate then sets up Sentry, a fixed light theme, WebEngage with the injected push
 * callbacks, and AppMetrica. The class also builds Coil's image loader, and onTerminate undoes the
 * scope and the push registration.
 */
package ir.dorbenor

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.SentryAndroid
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltAndroidApp
class CustomApplication : Hilt_CustomApplication(), ImageLoaderFactory {

    @Inject
    lateinit var pushNotificationCallbacks: PushNotificationCallbacks

    @Inject
    lateinit var coroutineScope: CoroutineScope

    // Runs the injected initializers off the main thread
    @Inject
    fun asyncInits(asyncInitializers: Set<@JvmSuppressWildcards () -> Unit>) {
        // Dagger injects fields before methods, so coroutineScope is already set here; the scope
        // decides which thread runs the work.
        coroutineScope.launch {
            // If one initializer throws, the rest in this loop are skipped.
            asyncInitializers.forEach { it() }
        }
    }

    // Runs the injected initializers right away
    @Inject
    fun inits(initializers: Set<@JvmSuppressWildcards () -> Unit>) {
        // These run synchronously during injection inside super.onCreate(), before Sentry and the
        // SDKs below are set up.
        initializers.forEach { it() }
    }

    override fun onCreate() {
        // Hilt's generated base class injects in onCreate, so this call must come first;
        // registerWebEngagePlugin reads pushNotificationCallbacks.
        super.onCreate()

        initSentry()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        registerWebEngagePlugin()

        registerYandex()
    }

    private fun registerYandex() {
        // Creating an YandexMetricaConfig
        val config = YandexMetricaConfig
            .newConfigBuilder(BuildConfig.APPMETRICA_API_KEY)
            .withSessionTimeout(30)
            .withAppVersion("7.1.0")
            .build()

        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)

        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun registerWebEngagePlugin() {
        val webEngageConfig: WebEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .build()

        /*Register the lifecycle callbacks */
        registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(this, webEngageConfig)
        )
        // The same instance is unregistered in onTerminate.
        WebEngage.registerPushNotificationCallback(pushNotificationCallbacks)
    }

    private fun initSentry() {
        SentryAndroid.init(applicationContext) { options ->
            options.dsn = BuildConfig.SENTRY_DSN
            // At 1.0, every transaction is traced and every traced transaction is profiled.
            options.tracesSampleRate = 1.0
            options.profilesSampleRate = 1.0
        }
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // Adds animated GIF and WebP decoding through Android's ImageDecoder.
                add(ImageDecoderDecoder.Factory())
            }
            .build()
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes. Cancelling the scope stops async
        // initializers that have not finished.
        coroutineScope.cancel()
        WebEngage.unregisterPushNotificationCallback(pushNotificationCallbacks)
        super.onTerminate()
    }

}

package ir.dorbenor.app.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import kotlinx.coroutines.CoroutineScope

/**
 * The app's one activity: it hosts DorbenorApp and hands the launching deep link on to its view
 * model.
 */
class MainActivity : Hilt_MainActivity() {

    lateinit var coroutineScope: CoroutineScope

    lateinit var firebaseAnalyticsService: CustomFirebaseAnalyticsService

    private val mainActivityViewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { mainActivityViewModel.onEvent(`MainActivityContract$Event$UpdateDeepLinkUrl`(it)) }
        setContent {
            // "Rate the app" opens the app's page on the market the app is published on (the
            // market the splash's version check names), as the update dialog opens its link.
            DorbenorApp(goToStoreAfterPaymentPressed = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/$packageName")))
            })
        }
    }
}

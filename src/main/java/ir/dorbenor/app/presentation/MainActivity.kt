package ir.dorbenor.app.presentation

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
            DorbenorApp()
        }
    }
}

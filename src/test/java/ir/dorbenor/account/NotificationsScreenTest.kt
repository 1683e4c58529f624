package ir.dorbenor.account

import androidx.navigation.compose.rememberNavController
import ir.dorbenor.BackendTest
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.usecase.GetNotificationsUseCase
import ir.dorbenor.notifications.presentation.NotificationsScreen
import ir.dorbenor.notifications.presentation.NotificationsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notifications inbox composes with its ViewModel and lists the unread items. The
 * test ends by running the looper's clock on: a frame left pending (here or by an earlier sheet's
 * animation) stalls the paged lists of the next screen in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsScreenTest : BackendTest<AccountBackend>(AccountBackend(), null) {
    @Test
    fun theNotificationsScreenShowsTheUnreadItems() {
        val api = backend.retrofit.create(NotificationsApi::class.java)
        val useCase = GetNotificationsUseCase(NotificationsRepositoryImpl(NotificationsRemoteDataSourceImpl(api), api))
        val texts = showComposable({ it.contains("عوارض آزادراهی") }) {
            NotificationsScreen(rememberNavController(), NotificationsViewModel(useCase, useCase, Dispatchers.IO))
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("اعلان‌ها", "خوش آمدید", "عوارض آزادراهی")))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}

package ir.dorbenor.account

import androidx.navigation.compose.rememberNavController
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.usecase.GetNotificationsUseCase
import ir.dorbenor.notifications.presentation.NotificationsScreen
import ir.dorbenor.notifications.presentation.NotificationsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notifications inbox (job 7) composes with its ViewModel and lists the unread items. A class
 * of its own: its paged list keeps collecting after the test, which stalls the next test's
 * composition in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsScreenTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun theNotificationsScreenShowsTheUnreadItems() {
        val api = backend.retrofit.create(NotificationsApi::class.java)
        val useCase = GetNotificationsUseCase(NotificationsRepositoryImpl(NotificationsRemoteDataSourceImpl(api), api))
        val texts = showComposable({ it.contains("عوارض آزادراهی") }) {
            NotificationsScreen(rememberNavController(), NotificationsViewModel(useCase, useCase, Dispatchers.IO))
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("اعلان‌ها", "خوش آمدید", "عوارض آزادراهی")))
    }
}

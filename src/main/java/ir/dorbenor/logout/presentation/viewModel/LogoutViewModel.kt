/*
 * Runs logout from the presentation layer: it logs the event, resets in-memory profile and car
 * flows, clears stored preferences through the repository, removes WebView cookies, and only then
 * calls back, each step suspending in order.
 */
package ir.dorbenor.logout.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.repository.resetProfileFlow
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.logout.domain.repository.LogoutRepository
import javax.inject.Inject

@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val logoutRepository: LogoutRepository,
    private val profileRepository: ProfileRepository,
    private val carRepository: CarRepository,
    private val eventLogRepository: EventLogRepository,
    private val cookieManager: CookieManager
) : ViewModel() {
    suspend fun logout(context: Context?, onLoggedOut: () -> Unit) {
        eventLogRepository.logLogOut()
        (profileRepository as ProfileRepositoryImpl).resetProfileFlow()
        carRepository.resetFlows()
        logoutRepository.clearLocalData()
        // Clear WebView cookies left from the session
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Passing null skips the completion callback; flush then persists the emptied cookie
            // store.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } else if (context != null) {
            cookieManager.removeAllCookies { }
            cookieManager.removeSessionCookies { }
        }
        // Reached only after every earlier step returns without throwing.
        onLoggedOut()
    }

}

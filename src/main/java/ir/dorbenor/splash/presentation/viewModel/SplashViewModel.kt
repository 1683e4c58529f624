/*
 * Drives the splash screen by asking the version-status use case whether this build must update,
 * then either showing an update dialog or picking a start route from feature availability, the
 * stored access token and the first-launch flag. All screen data lives in one StateFlow of
 * SplashContract.State, and one-time navigation goes out through a channel exposed as a flow. A
 * route is sent only when a destination is set and the motion has completed, so those two can
 * arrive in either order.
 */
package ir.dorbenor.splash.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.splash.domain.repository.SplashRepository
import ir.dorbenor.splash.domain.usecase.FetchVersionStatusUseCase
import ir.dorbenor.splash.presentation.viewModel.SplashContract.Effect
import ir.dorbenor.splash.presentation.viewModel.SplashContract.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val getAccessTokenUseCase: GetAuthTokenUseCase,
    private val fetchVersionStatusUseCase: FetchVersionStatusUseCase,
    private val splashRepository: SplashRepository,
    private val appRepository: AppRepository,
    dataStoreRepository: DataStoreRepository,
    private val eventLogRepository: EventLogRepository
) : ViewModel() , UnidirectionalViewModel {

    /**
     * Changes go through update, which applies each change to the latest value even when several
     * coroutines write.
     */
    private val _mutableState = MutableStateFlow(SplashContract.State.EMPTY)
    val state: StateFlow<SplashContract.State> = _mutableState.asStateFlow()

    /**
     * With an UNLIMITED buffer, send never suspends, and receiveAsFlow hands each effect to a
     * single collector once.
     */
    private val effectChannel = Channel<SplashContract.Effect>(Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    /**
     * The version check starts when the ViewModel is created, with no UI event needed.
     */
    init {
        viewModelScope.launch {
            fetchVersionStatus()
        }
    }

    override fun event(event: Any?) {
        viewModelScope.launch {
            when(event) {
                Event.FetchVersionStatus -> {
                    viewModelScope.launch { fetchVersionStatus() }
                }
                // If the destination is not set yet, nothing is sent here; a later
                // setNavigationDestination call sends it, because the motion flag is already true.
                Event.NavigateToDestination -> {
                    _mutableState.update { it.copy(isMotionCompleted = true) }
                    viewModelScope.launch { navigationToDestination() }
                }
                Event.NavigateToApp -> {
                    // اول حالت آپدیت رو ریست میکنیم
                    _mutableState.update { it.copy(isNeedsUpdateDialogVisible = false) }
                    // The dialog flag is cleared first, so a later failure in navigateToApp does
                    // not leave the optional-update dialog showing.
                    navigateToApp()
                }
                Event.OpenMarketPage -> {
                    // When the version status has no download link, the event sends nothing.
                    val downloadLink = _mutableState.value.versionStatus.downloadLink
                    if (downloadLink != null) {
                        effectChannel.send(Effect.NavigateToApplicationMarketPage(downloadLink))
                    }
                }
            }
        }
    }

    fun setNavigationDestination(destination: String) {
        _mutableState.update { it.copy(navigationDestination = destination) }
        viewModelScope.launch { navigationToDestination() }
    }

    private suspend fun fetchVersionStatus() {
        // The error flag is cleared so a retry starts clean; it is set again only if this request
        // fails.
        _mutableState.update { it.copy(hasError = false) }

        fetchVersionStatusUseCase(
            platform = "Android",
            appId = "ir.dorbenor.mycarapp",
            market = "CafeBazaar",
            versionName = "7.1.0+2126"
        ).onFailure { error ->
            _mutableState.update { it.copy(hasError = true) }
        }.onSuccess { result ->
            viewModelScope.launch {
                _mutableState.update { it.copy(versionStatus = result) }
                // Only the two update strings hold the user on the splash screen; any other
                // version value goes straight to navigateToApp.
                when (result.version) {
                    "FORCE_UPDATE" -> {
                        // Nothing in this class resets isForceUpdateDialogVisible, so a forced update
                        // blocks navigation here.
                        _mutableState.update { it.copy(isForceUpdateDialogVisible = true) }
                    }
                    "NEEDS_UPDATE" -> {
                        _mutableState.update { it.copy(isNeedsUpdateDialogVisible = true) }
                    }
                    else -> {
                        navigateToApp()
                    }
                }
            }
        }
    }

    private suspend fun navigationToDestination() {
        val destination = _mutableState.value.navigationDestination
        // For example, with destination "Signup" and isMotionCompleted false, nothing is sent;
        // after NavigateToDestination sets the flag, the same check sends the effect. An empty
        // destination is never sent.
        if (destination != null && _mutableState.value.isMotionCompleted && destination.isNotEmpty()) {
            effectChannel.send(
                Effect.NavigateToScreenWithPopUpInclusive(destination)
            )
        }
    }

    private suspend fun navigateToApp() {
        // The result is read from featureAvailabilityFlow.value right after the fetch, not from a
        // return value, so this check sees whatever the repository left in that flow.
        appRepository.fetchFeatureAvailability()

        val featureAvailabilityResult = appRepository.featureAvailabilityFlow.value
        if (featureAvailabilityResult !is DataResult.Success<*>) {
            // اگه خطایی بود اینجا handle کن
            _mutableState.update { it.copy(hasError = true) }
            return
        }

        // first() takes the currently stored token once instead of collecting further changes.
        val accessToken = getAccessTokenUseCase.dataStore.accessToken.first()
        // A first launch goes to the walk-through, which leads on to Home or Signup; it is stored as done.
        val firstLaunch = splashRepository.checkIsFirstLaunch().also { if (it) splashRepository.storeFirstLaunchStatus(false) }

        // A non-empty token logs appOpen(true) and routes to Home, otherwise to Signup; a first
        // launch replaces either route with WalkThrough.
        if (!accessToken.isNullOrEmpty()) {
            eventLogRepository.appOpen(true)
            setNavigationDestination(if (firstLaunch) "WalkThrough" else "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}")
        } else {
            eventLogRepository.appOpen(false)
            setNavigationDestination(if (firstLaunch) "WalkThrough" else "Signup")
        }
    }
}

/*
 * Drives the onboarding mission screen. On creation it collects the mission from a use case on the
 * injected dispatcher into one state flow. User events become either one-shot effects or state
 * changes. State changes go through update on a MutableStateFlow. Effects go through an unlimited
 * channel exposed as a flow, so each effect is received by only one collector. Claiming a mission
 * shows the claim result in a dialog and starts the mission load again.
 */
package ir.dorbenor.missionOnboarding.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.missionOnboarding.domain.usecase.ClaimUseCase
import ir.dorbenor.missionOnboarding.domain.usecase.GetOnBoardingMissionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MissionViewModel @Inject constructor(
    private val onBoardingMissionUseCase: GetOnBoardingMissionUseCase,
    private val claimUseCase: ClaimUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val showAlertUseCase: ShowAlertUseCase,
) : ViewModel(), UnidirectionalViewModel {

    private val _mutableState: MutableStateFlow<MissionContract.State> =
        MutableStateFlow(MissionContract.State.EMPTY)

    val state: StateFlow<MissionContract.State> = _mutableState.asStateFlow()

    /**
     * UNLIMITED capacity means send never suspends, so effects queue while nothing is collecting
     * and are not dropped.
     */
    private val effectChannel = Channel<MissionContract.Effect>(Channel.UNLIMITED)
    val effect: Flow<MissionContract.Effect> = effectChannel.receiveAsFlow()


    init {
        getMissions()
    }

    /**
     * Called from init and after each successful claim. On failure, isLoading is still cleared so
     * the screen leaves its loading state while keeping any previous mission, and the error goes
     * to the alert use case.
     */
    private fun getMissions() {
        viewModelScope.launch {
            onBoardingMissionUseCase()
                .flowOn(ioDispatcher)
                .collectLatest { result ->
                    result.onSuccess { mission -> _mutableState.update { state -> state.copy(isLoading = false, mission = mission) } }
                        .onFailure {
                            _mutableState.update { state -> state.copy(isLoading = false) }
                            showAlertUseCase.apiErrorAlert(it)
                        }
                }
        }
    }

    override fun event(obj: Any?) {
        // Throws ClassCastException for anything that is not a MissionContract.Event, since the
        // interface accepts Any?.
        val event = obj as MissionContract.Event
        when (event) {
            is MissionContract.Event.OnBackPressed -> {
                viewModelScope.launch {
                    effectChannel.send(MissionContract.Effect.ClosePage)
                }
            }

            is MissionContract.Event.OnDoButtonClicked -> {
                // The button's routeType picks the effect; for example, "WebView" sends
                // NavigateToWebView carrying the same button. Any routeType not listed here does
                // nothing.
                when (event.doButton.routeType) {
                    "Activity" -> {
                        viewModelScope.launch {
                            effectChannel.send(
                                MissionContract.Effect.NavigateToScreen(event.doButton)
                            )
                        }
                    }

                    "WebView" -> {
                        viewModelScope.launch {
                            effectChannel.send(
                                MissionContract.Effect.NavigateToWebView(event.doButton)
                            )
                        }
                    }

                    "Browser" -> {
                        viewModelScope.launch {
                            effectChannel.send(
                                MissionContract.Effect.LaunchBrowser(event.doButton)
                            )
                        }
                    }

                    "Sheet" -> {
                        // Only a "Referral" target opens the referral sheet; any other sheet
                        // target is ignored.
                        when (event.doButton.routeTarget) {
                            "Referral" -> {
                                toggleIntroductionToFriendsSheetVisibility()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips rather than sets the flag, so a second call restores the previous visibility.
     */
    fun toggleIntroductionToFriendsSheetVisibility() {
        _mutableState.update { state -> state.copy(referralSheet = !state.referralSheet) }
    }

    fun onClaimClicked(id: Int) {
        // A successful claim shows its answer in the dialog and reloads the missions; a refused one
        // is alerted.
        viewModelScope.launch {
            claimUseCase(id)
                .flowOn(ioDispatcher)
                .collectLatest { result ->
                    result.onSuccess { claim ->
                        _mutableState.update { state -> state.copy(showDialog = true, dialog = claim) }
                        // Reloading makes the mission list reflect the claim just made.
                        getMissions()
                    }.onFailure { showAlertUseCase.apiErrorAlert(it) }
                }
        }
    }
}

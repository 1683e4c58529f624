/*
 * Runs a one-time-code screen, where the UI sends events into event() and reads a StateFlow of
 * ForgetPasswordOtpContract.State plus a stream of one-off effects. Typing a code updates the
 * state. Submitting launches a coroutine that checks the stored code and emits a navigation effect
 * on success. Asking for a new code requests one and, only on success, restarts a countdown timer.
 * Failures on both calls are mapped to an error message effect, and the timer is cancelled when
 * the view model is cleared.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.docBag.data.model.CheckDocBagOtpBody
import ir.dorbenor.docBag.domain.usecase.RequestDocBagOtpUseCase
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ForgetPasswordOtpViewModel @Inject constructor(
    private val requestDocBagOtpUseCase: RequestDocBagOtpUseCase,
    private val checkDocBagOtpUseCase: SetPasswordUseCase,
    dataExceptionMapper: DataExceptionMapperImpl,
) : ViewModel(), UnidirectionalViewModel {
    private val dataExceptionMapper: DataExceptionMapper = dataExceptionMapper

    /**
     * This is internal so code elsewhere in the module can update it, while collectors get the
     * read-only state below.
     */
    internal val _mutableState = MutableStateFlow(ForgetPasswordOtpContract.State())
    val state: StateFlow<ForgetPasswordOtpContract.State> = _mutableState.asStateFlow()

    /**
     * Unlimited capacity means send() never suspends, and effects wait in the buffer until the
     * screen collects them. receiveAsFlow gives each effect to one collector only, so a navigation
     * or message is not replayed.
     */
    private val effectChannel: Channel<ForgetPasswordOtpContract.Effect> = Channel(Channel.UNLIMITED)
    val effect: Flow<ForgetPasswordOtpContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * This is null until the first successful code request starts a countdown, and again after
     * onCleared.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun event(obj: Any?) {
        // This is an unchecked cast, so any object that is not a ForgetPasswordOtpContract.Event
        // throws ClassCastException here.
        val event = obj as ForgetPasswordOtpContract.Event
        // Every event is handled here.
        when (event) {
            is ForgetPasswordOtpContract.Event.NavigateToSetPassword -> {
                viewModelScope.launch {
                    // It submits the code held in state, not a value carried by the event, so
                    // UpdateOtpCodeValue must have run first.
                    val result = checkDocBagOtpUseCase(
                        CheckDocBagOtpBody(code = _mutableState.value.otpCode)
                    )
                    result.onSuccess {
                        effectChannel.send(element = ForgetPasswordOtpContract.Effect.NavigateToScreen())
                    }
                    result.onFailure { throwable ->
                        dataExceptionMapper.convertToApiErrorBody(throwable).run {
                            viewModelScope.launch {
                                // A mapped error whose errorMessage is null shows nothing to the
                                // user.
                                this@run.errorMessage?.let {
                                    effectChannel.send(
                                        element = ForgetPasswordOtpContract.Effect.ShowMessage(message = it)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            ForgetPasswordOtpContract.Event.RetrieveNewOtpCode -> {
                viewModelScope.launch {
                    val result = requestDocBagOtpUseCase()
                    // The countdown restarts only after the request succeeds, and a failed request
                    // leaves any current timer running.
                    result.onSuccess {
                        viewModelScope.launch {
                            startCountDownRetrieveTime()
                        }
                    }
                    result.onFailure { throwable ->
                        dataExceptionMapper.convertToApiErrorBody(throwable).run {
                            viewModelScope.launch {
                                this@run.errorMessage?.let {
                                    effectChannel.send(
                                        element = ForgetPasswordOtpContract.Effect.ShowMessage(message = it)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is ForgetPasswordOtpContract.Event.UpdateOtpCodeValue -> _mutableState.update {
                // The button follows the typed text: "123" enables it, while "" or "   " disables
                // it, since isNotBlank treats whitespace-only text as blank.
                it.copy(otpCode = event.value, isButtonEnable = event.value.isNotBlank())
            }
        }
    }

    fun startCountDownRetrieveTime() {
        // Cancel any running countdown first, so a second request never leaves two timers writing
        // the state. start() returns the timer itself, so this field holds the running instance.
        countDownTimer?.cancel()
        countDownTimer = ForgetPasswordOtpCountDownTimer(this).start()
    }

    override fun onCleared() {
        // Stops the timer so it cannot keep ticking for a view model that is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}

/*
 * Turns a recovery-code request into a one-shot effect for the screen. The view model calls the
 * OTP use case on viewModelScope. On success it sends a navigation effect. On failure it maps the
 * exception to an API error body and sends that body's message as a message effect. The state only
 * ever holds Unit, so every outcome reaches the UI through the effect channel.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPassword

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.docBag.domain.usecase.RequestDocBagOtpUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val requestDocBagOtpUseCase: RequestDocBagOtpUseCase,
    private val dataExceptionMapper: DataExceptionMapperImpl
) : ViewModel(), UnidirectionalViewModel {


    private val _state: MutableStateFlow<Unit> = MutableStateFlow(Unit)
    val state: StateFlow<Unit> = _state.asStateFlow()

    /**
     * UNLIMITED capacity means send never suspends, and effects sent before the screen starts
     * collecting are buffered. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<ForgetPasswordContract.Effect>(Channel.UNLIMITED)
    val effect: Flow<ForgetPasswordContract.Effect> =
        effectChannel.receiveAsFlow()

    override fun event(obj: Any?) {
        val event = obj as ForgetPasswordContract.Event
        when (event) {
            is ForgetPasswordContract.Event.RequestOtpCode -> {
                viewModelScope.launch {
                    requestDocBagOtpUseCase().onSuccess {
                        effectChannel.send(ForgetPasswordContract.Effect.NavigateToScreen())
                    }.onFailure { exception ->
                        val apiError = dataExceptionMapper.convertToApiErrorBody(exception)
                        viewModelScope.launch {
                            // A null errorMessage sends nothing, so the screen gets no effect for
                            // that failure.
                            apiError.errorMessage?.let { effectChannel.send(ForgetPasswordContract.Effect.ShowMessage(it)) }
                        }
                    }
                }
            }
        }
    }
}

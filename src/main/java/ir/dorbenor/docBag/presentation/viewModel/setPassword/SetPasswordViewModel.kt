/*
 * Drives the set-password screen. Each edit or toggle event replaces the immutable screen state
 * held in a StateFlow, and the submit event launches a coroutine that calls the use case. The
 * submit button is enabled only when the password has exactly four characters and matches the
 * confirmation. This check is redone whenever either field changes. One-off results go out through
 * an unlimited channel exposed as a flow: navigation carrying the submitted password on success,
 * or a message mapped from the error on failure.
 */
package ir.dorbenor.docBag.presentation.viewModel.setPassword

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.docBag.data.model.SetPasswordBody
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SetPasswordViewModel @Inject constructor(
    private val setPasswordUseCase: SetPasswordUseCase,
    private val dataExceptionMapper: DataExceptionMapperImpl,
) : ViewModel(), UnidirectionalViewModel {

    private val _mutableState = MutableStateFlow(SetPasswordContract.State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * With UNLIMITED capacity, send never suspends, and receiveAsFlow delivers each effect to only
     * one collector.
     */
    private val effectChannel = Channel<SetPasswordContract.Effect>(capacity = Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    override fun event(obj: Any?) {
        // The cast throws ClassCastException for any object that is not a
        // SetPasswordContract.Event.
        val event = obj as SetPasswordContract.Event
        when (event) {

            is SetPasswordContract.Event.UpdateRepeatPasswordValue -> _mutableState.update { state ->
                val newPassword = event.value
                // The new confirmation is compared with the stored password. A password of 1234
                // with a confirmation of 1234 enables the button, but 123 with 123 does not,
                // because the length is not four.
                val password = state.password.value
                state.copy(
                    confirmPassword = state.confirmPassword.copy(value = newPassword),
                    isButtonEnable = password.length == 4 && password == newPassword
                )
            }

            is SetPasswordContract.Event.UpdatePasswordValue -> _mutableState.update { state ->
                val newPassword = event.value
                val confirm = state.confirmPassword.value
                state.copy(
                    password = state.password.copy(value = newPassword),
                    isButtonEnable = newPassword.length == 4 && newPassword == confirm
                )
            }

            is SetPasswordContract.Event.TogglePasswordVisibility -> _mutableState.update { state ->
                state.copy(password = state.password.copy(isVisible = !state.password.isVisible))
            }

            is SetPasswordContract.Event.ToggleRepeatPasswordVisibility -> _mutableState.update { state ->
                state.copy(confirmPassword = state.confirmPassword.copy(isVisible = !state.confirmPassword.isVisible))
            }

            is SetPasswordContract.Event.SetPasswordButtonPressed -> viewModelScope.launch {

                val setPasswordBody = SetPasswordBody(
                    password = state.value.password.value,
                    confirmPassword = state.value.confirmPassword.value
                )

                setPasswordUseCase.invoke(setPasswordBody)
                    .onSuccess {
                        // The password sent with the request is passed on, so edits made
                        // meanwhile do not change it.
                        effectChannel.send(
                            SetPasswordContract.Effect.NavigateToDocBagScreen(password = setPasswordBody.password)
                        )
                    }.onFailure { throwable ->
                        val apiBodyError = dataExceptionMapper.convertToApiErrorBody(
                            throwable
                        )

                        showToastMessage(apiBodyError.errorMessage)

                    }
            }
        }
    }

    /**
     * A null message sends no effect, so a failure without an error message shows nothing on
     * screen.
     */
    private fun showToastMessage(message: String?) {
        viewModelScope.launch {
            message?.let {
                effectChannel.send(SetPasswordContract.Effect.ShowMessage(it))
            }
        }
    }
}

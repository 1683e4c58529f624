/*
 * Drives a four-digit lock screen as a view model with state and separate one-time effects. Screen
 * input arrives through event() and becomes copies of an immutable State in a StateFlow.
 * Navigation requests and messages are queued in a channel and exposed as a flow. Entering
 * triggers an asynchronous pin check that leads to navigation or an error message.
 * checkIfPasswordIsSet separately loads whether a pin already exists and clears the loading flag.
 */
package ir.dorbenor.docBag.presentation.viewModel.docBagLock

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.docBag.data.model.CheckDocBagPinBody
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DocBagLockViewModel @Inject constructor(
    private val checkDocBagPinUseCase: SetPasswordUseCase,
    private val checkHasDocBagPinUseCase: SetPasswordUseCase,
    private val dataExceptionMapper: DataExceptionMapperImpl,

    ) : ViewModel(), UnidirectionalViewModel {

    // 1. MutableStateFlow
    private val _mutableState = MutableStateFlow(DocBagLockContract.State.EMPTY)

    // 2. Exposed read-only StateFlow
    val state = _mutableState.asStateFlow()

    // 3. Channel for side effects
    private val effectChannel = Channel<DocBagLockContract.Effect>(Channel.UNLIMITED)

    // 4. Exposed Flow for side effects
    val effect = effectChannel.receiveAsFlow()

    override fun event(obj: Any?) {
        // Any object that is not a DocBagLockContract.Event, null included, makes this cast throw
        // ClassCastException.
        val event = obj as DocBagLockContract.Event
        when (event) {
            is DocBagLockContract.Event.UpdatePasswordValue -> {

                // Every edit clears the error flag, and the button is enabled only at exactly four
                // characters: "123" and "12345" give false, "1234" gives true.
                event.value.let { value ->
                    _mutableState.update { currentState ->
                        currentState.copy(
                            password = currentState.password.copy(value = value, hasError = false),
                            isButtonEnable = value.length == 4
                        )
                    }
                }
            }

            is DocBagLockContract.Event.ForgetPasswordButtonPressed -> {

                // send is a suspending call, so navigation effects are sent from a coroutine even
                // though the unlimited channel never makes it wait.
                viewModelScope.launch {
                    effectChannel.send(
                        DocBagLockContract.Effect.NavigateToScreen(
                            "ForgetPasswordScreen"
                        )
                    )
                }
            }

            is DocBagLockContract.Event.TogglePasswordVisibility -> {
                // update reruns the lambda if the state changed meanwhile, so the flag is flipped
                // from the latest value.
                _mutableState.update { currentState ->
                    val newVisibility = !currentState.password.isVisible
                    currentState.copy(password = currentState.password.copy(isVisible = newVisibility))
                }
            }

            is DocBagLockContract.Event.EnterDocBagButtonPressed -> {
                viewModelScope.launch {

                    // The password is read once before the suspending check, so typing during the
                    // check changes neither what is checked nor the route.
                    val checkedPassword = _mutableState.value.password.value
                    val checkDocBagPinUseCaseResponse = checkDocBagPinUseCase.invoke(
                        CheckDocBagPinBody(password = checkedPassword)
                    )
                    checkDocBagPinUseCaseResponse.onSuccess {
                        // The route carries the entered password as its last segment, the same
                        // value that was sent for the check when the button was pressed.
                        effectChannel.send(DocBagLockContract.Effect.NavigateDocBagScreen("DocBagScreen/${Uri.encode(checkedPassword)}"))
                    }
                    // For a given result only one of the two handlers runs, so a failure never
                    // navigates.
                    checkDocBagPinUseCaseResponse.onFailure { t ->
                        val exceptionMessage =
                            dataExceptionMapper.convertToApiErrorBody(t)
                        // A mapped error with a null message shows nothing.
                        showToastMessage(exceptionMessage.errorMessage)
                    }
                }
            }

            is DocBagLockContract.Event.GoToSetPasswordButtonPressed -> {
                viewModelScope.launch {
                    effectChannel.send(
                        DocBagLockContract.Effect.NavigateToScreen(
                            "SetPasswordScreen"
                        )
                    )
                }
            }

        }
    }

    private fun showToastMessage(message: String?) {
        viewModelScope.launch {
            // A null message sends no effect at all.
            message?.let {
                effectChannel.send(DocBagLockContract.Effect.ShowMessage(it))
            }
        }
    }

    /**
     * This only starts work, so the screen has to call it. loading is cleared only on success, and
     * a failure is not reported to the user.
     */
    fun checkIfPasswordIsSet() {
        viewModelScope.launch {
            val result = checkHasDocBagPinUseCase()
            // On failure isPasswordSet keeps its previous value.
            if (result.isSuccess) {
                // This cannot throw because isSuccess was checked just above.
                val hasDocumentPinResponse = result.getOrThrow()
                _mutableState.update { state ->
                    state.copy(
                        loading = false,
                        isPasswordSet = hasDocumentPinResponse.status
                    )
                }
            }
        }
    }
}

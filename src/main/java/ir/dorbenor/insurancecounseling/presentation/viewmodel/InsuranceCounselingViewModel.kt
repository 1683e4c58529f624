/*
 * Backs the insurance counseling screen. On creation it loads the screen content and preselects
 * the last car price. After that it turns each UI event into a state update, a one-shot effect or
 * a request. The UI observes state through one StateFlow and receives navigation effects through a
 * channel exposed as a Flow. Sending a request reads the kilometer text and the selected price
 * from state. It shows a message alert when either is missing or invalid, opens the confirm dialog
 * on success and shows an error alert on failure.
 */
package ir.dorbenor.insurancecounseling.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.util.resource.ResourceProvider
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.insurancecounseling.domain.usecase.GetInsuranceCounselingContentUseCase
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract.Effect
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract.Event
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract.State
import ir.dorbenor.mycarapp.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InsuranceCounselingViewModel @Inject constructor(
    private val getInsuranceCounselingContentUseCase: GetInsuranceCounselingContentUseCase,
    private val sendInsuranceCounselingRequestUseCase: GetInsuranceCounselingContentUseCase,
    private val resourceProvider: ResourceProvider,
    private val showAlertUseCase: ShowAlertUseCase,
) :
    ViewModel(), UnidirectionalViewModel {

    /**
     * Every change goes through update, so event coroutines running at the same time don't
     * overwrite each other's copies of the state.
     */
    private val _mutableState = MutableStateFlow(State.EMPTY)
    val state: StateFlow<State> = _mutableState.asStateFlow()

    /**
     * Unlimited capacity means send never suspends, so effects wait here until the UI collects
     * them, and receiveAsFlow hands each effect to one collector only.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Nothing is set when loading fails, so state keeps its initial value. An empty car
            // price list makes the preselected id null.
            getInsuranceCounselingContentUseCase().onSuccess { content ->
                _mutableState.update { state ->
                    state.copy(
                        content = content,
                        selectedCarPriceId = content.carPrices.lastOrNull()?.id
                    )
                }
            }
        }
    }

    private suspend fun sendInsuranceCounselingRequest() {
        // Both values are read once from the current state, so edits that arrive while the request
        // runs don't change it. toIntOrNull turns blank or non-numeric text such as "12,000" into
        // null, while "12000" becomes 12000.
        val selectedCarPriceId = state.value.selectedCarPriceId
        val kilometer = state.value.kilometer.toIntOrNull()

        // The price is checked before the kilometer, so when both are missing only the price alert
        // appears.
        if (selectedCarPriceId == null) {
            val text =
                (resourceProvider as ResourceProviderImpl).context.getString(R.string.insurance_counseling_choose_car_price_error_message)
            showAlertUseCase.customAlert(
                AlertModel(message = text, type = AlertType.Message)
            )
            // Returning here keeps the request from being sent with a missing value.
            return
        }
        if (kilometer == null) {
            val text =
                (resourceProvider as ResourceProviderImpl).context.getString(R.string.insurance_counseling_correct_kilometer_error_message)
            showAlertUseCase.customAlert(
                AlertModel(message = text, type = AlertType.Message)
            )
            return
        }

        // Success opens the confirm dialog, and a failure's exception shows an error alert. A
        // Result is either one or the other, so both branches never run together.
        sendInsuranceCounselingRequestUseCase(kilometer, selectedCarPriceId).apply {
            if (isSuccess)
                _mutableState.update { state ->
                    state.copy(isConfirmDialogVisible = true)
                }
            exceptionOrNull()?.let {
                val text =
                    (resourceProvider as ResourceProviderImpl).context.getString(R.string.insurance_counseling_failure_request_message)
                showAlertUseCase.customAlert(
                    AlertModel(message = text, type = AlertType.Error)
                )
            }
        }
    }

    override fun event(obj: Any?) {
        // The cast throws for any object that is not an Event.
        val event = obj as Event
        // Each event runs in its own coroutine, so a running request does not hold back later
        // events.
        viewModelScope.launch {
            when (event) {
                Event.OnNavigateUp -> effectChannel.send(Effect.NavigateUp)
                Event.OnDismissConfirmDialog -> _mutableState.update { state ->
                    state.copy(isConfirmDialogVisible = false)
                }

                is Event.OnKilometerValueChanged -> _mutableState.update { state ->
                    state.copy(
                        kilometer = event.kilometer
                    )
                }

                is Event.OnSelectCarPrice -> _mutableState.update { state ->
                    state.copy(
                        selectedCarPriceId = event.id
                    )
                }

                // Suspends this coroutine until validation and the request have both finished.
                Event.OnSendInsuranceCounselingRequestClicked -> sendInsuranceCounselingRequest()

                is Event.OnServerButtonClicked -> effectChannel.send(
                    Effect.NavigateToServerButtonTarget(
                        event.action
                    )
                )
            }
        }
    }
}

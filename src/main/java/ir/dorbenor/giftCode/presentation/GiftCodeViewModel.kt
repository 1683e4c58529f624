/*
 * Holds the gift code the user types, submits it through the repository and reports the outcome as
 * an alert. setGiftCode replaces the whole UI state with a new GiftCodeUiState. registerGiftCode
 * later reads that state, so the code has to be set before registering. A null or blank code
 * produces an error alert and never reaches the repository.
 */
package ir.dorbenor.giftCode.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.repository.GiftCodeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GiftCodeViewModel @Inject constructor(
    repository: GiftCodeRepositoryImpl,
    private val showAlertUseCase: ShowAlertUseCase
) : ViewModel() {

    /**
     * Exposes the injected implementation only through its interface type.
     */
    val repository: GiftCodeRepository = repository

    private val _uiState: MutableStateFlow<GiftCodeUiState> = MutableStateFlow(GiftCodeUiState(null))
    val uiState: StateFlow<GiftCodeUiState> = _uiState

    fun setGiftCode(value: String) {
        viewModelScope.launch {
            _uiState.emit(GiftCodeUiState(value))
        }
    }

    suspend fun registerGiftCode(sendEventLog: () -> Unit) {

        // A null code or a whitespace-only one such as "   " stops here with a fixed error alert.
        if (uiState.value.code.isNullOrBlank()) {

            showAlertUseCase.customAlert(
                AlertModel(
                    message = "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.",
                    type = AlertType.Error,
                )
            )

            return

        }

        when (val result = repository.registerGiftCode(
            RegisterGiftCodeBody(uiState.value.code!!)
        )) {
            is DataResult.Success -> {
                // The event-log callback runs only on success, before the alert that shows the
                // server's message from the response.
                sendEventLog()
                showAlertUseCase.customAlert(
                    AlertModel(
                        message = result.value.message,
                        type = AlertType.Success,
                    )
                )
            }
            is DataResult.Error -> {
                // Failures hand the raw error body to the alert use case instead of showing a
                // fixed message.
                showAlertUseCase.apiErrorAlert(result.errorBody)
            }
        }
    }

}

/*
 * Keeps the sign-up screen state in a MutableStateFlow of SignUpUiState, which the UI reads and
 * updates through onPhoneNumberChanged. signUp logs the submission in the background, sets
 * loading, sends the stored phone number to the repository, then either sets a navigation route or
 * shows an API error alert. Once a route is set, the UI is expected to call navigateToDestination,
 * which navigates and then clears the route so it is used only once. phoneValidator is exposed to
 * callers, and showSignUpErrorAlert raises a fixed error alert.
 */
package ir.dorbenor.onBoarding.signup.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.PhoneValidator
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.onBoarding.signup.domain.repository.SignUpRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val signUpRepository: SignUpRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    val phoneValidator: PhoneValidator,
    private val eventLogRepository: EventLogRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val uiState = MutableStateFlow(
        SignUpUiState(
            "",
            false,
            null
        )
    )

    internal suspend fun signUp() {
        val phoneNumber = uiState.value.phoneNumber

        // Logging is launched on ioDispatcher in viewModelScope, so signUp does not wait for it to
        // finish.
        logSubmitPhoneForLogin(phoneNumber)

        uiState.emit(uiState.value.copy(signUpLoading = true))

        // The phone number read at the start is the one sent, even if the field changes while the
        // request runs.
        when (val result = signUpRepository.sendAuthenticationRequest(phoneNumber)) {
            is DataResult.Success -> {
                // For example, phone "0912" with showReferralEntry true gives the route
                // "Authentication/0912/true".
                uiState.emit(
                    uiState.value.copy(
                        signUpLoading = false,
                        navigationDestination = "Authentication/${phoneNumber}/${result.value.showReferralEntry}"
                    )
                )
            }

            is DataResult.Error -> {
                // Loading is cleared only after the alert use case returns.
                showAlertUseCase.apiErrorAlert(result.errorBody)
                uiState.emit(uiState.value.copy(signUpLoading = false))
            }
        }
    }

    private fun logSubmitPhoneForLogin(phoneNumber: String) {
        viewModelScope.launch(ioDispatcher) {
            (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(
                { it.logSubmitPhoneForLogin(phoneNumber) }
            )
        }
    }

    fun navigateToDestination(navController: NavController) {
        viewModelScope.launch {
            // Precondition: navigationDestination must be non-null here, or the non-null assertion
            // throws.
            navController.navigate(uiState.value.navigationDestination!!)
            // Clearing the route afterwards stops a repeated observation of the state from
            // navigating twice.
            uiState.emit(
                uiState.value.copy(
                    navigationDestination = null,
                )
            )
        }
    }

    fun onPhoneNumberChanged(value: String) {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    phoneNumber = value
                )
            )
        }
    }

    internal fun showSignUpErrorAlert() {
        viewModelScope.launch {
            showAlertUseCase.customAlert(
                AlertModel(message = "شماره موبایل وارد شده صحیح نیست!", type = AlertType.Error)
            )
        }
    }
}

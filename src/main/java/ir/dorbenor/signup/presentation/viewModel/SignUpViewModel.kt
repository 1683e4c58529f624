/*
 * Drives a phone-number sign-up screen through one state flow that holds the typed number, a
 * pending navigation route and a loading flag. Typing updates the number. The sign-up button
 * passes the number to phoneValidator, which leads either to the repository request or to a fixed
 * error alert. A successful request stores a route, and the screen consumes it through
 * navigateToDestination, which clears it again.
 */
package ir.dorbenor.signup.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import io.sentry.SystemOutLogger
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.signup.domain.repository.SignUpRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignUpViewModel(
    private val signUpRepository: SignUpRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    private val phoneValidator: SystemOutLogger,
    private val analyticsService: AnalyticsServiceWrapper,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts with an empty number, no pending route and no loading, so the screen neither shows a
     * spinner nor navigates until a sign-up succeeds.
     */
    val uiState = MutableStateFlow(
        SignUpUiState(
            phoneNumber = "",
            navigationDestination = null,
            signUpLoading = false
        )
    )

    /**
     * Each keystroke launches its own emit of a copy with only the number replaced.
     */
    fun onPhoneNumberChanged(value: String) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(phoneNumber = value))
        }
    }

    suspend fun onSignUpButtonClicked() {
        val value = uiState.value
        // Valid numbers continue to sign-up, invalid ones show an alert
        phoneValidator(
            value.phoneNumber,
            { signUp() },
            { showSignUpErrorAlert() }
        )
    }

    /**
     * Expects a route to be pending; if navigationDestination is null, the !! throws. Clearing it
     * after navigating keeps the same route from being followed twice.
     */
    fun navigateToDestination(navController: NavController) {
        viewModelScope.launch {
            navController.navigate(uiState.value.navigationDestination!!)
            uiState.emit(uiState.value.copy(navigationDestination = null))
        }
    }

    private suspend fun signUp() {
        val phoneNumber = uiState.value.phoneNumber

        // Analytics runs in a separate coroutine on ioDispatcher, so logging does not hold up the
        // request below.
        viewModelScope.launch(ioDispatcher) {
            analyticsService.logSubmitPhoneForLogin(
                phoneNumber
            )
        }
        uiState.emit(uiState.value.copy(signUpLoading = true))
        // The number was read once above, so edits made during the request change neither the
        // number sent nor the route built.
        val result = signUpRepository.sendAuthenticationRequest(phoneNumber)
        // Both branches clear signUpLoading, so the spinner always stops whatever the result.
        when (result) {
            is DataResult.Error -> {
                showAlertUseCase.apiErrorAlert(result.errorBody)
                uiState.emit(uiState.value.copy(signUpLoading = false))
            }

            is DataResult.Success -> {
                // For the number 0912, the stored route becomes "Authentication/0912".
                uiState.emit(
                    uiState.value.copy(
                        signUpLoading = false,
                        navigationDestination = "Authentication/$phoneNumber"
                    )
                )
            }
        }
    }

    private fun showSignUpErrorAlert() {
        // Shows a fixed error text as an ERROR alert and leaves the state unchanged.
        viewModelScope.launch {
            val alertModel = AlertModel(
                message = "شماره موبایل وارد شده صحیح نیست!",
                alertType = AlertType.ERROR,
            )
            showAlertUseCase.customAlert(alertModel)
        }
    }
}

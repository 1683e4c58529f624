/*
 * Runs the on-boarding licence screen: it adds a car, shows alerts, logs analytics events and can
 * skip to home. addCar calls the repository on ioDispatcher. On success it logs the licence,
 * publishes a state holding the response, and shows the server's message as a custom alert. On
 * failure it shows an API error alert instead. uiState exposes the success flag and the response
 * to the screen.
 */
package ir.dorbenor.onBoarding.license.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.onBoarding.license.presentation.model.OnBoardingLicenseUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class OnBoardingLicenseViewModel @Inject constructor(
    private val carRepository: CarRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    private val eventLogRepository: EventLogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as not added with no response; only setSuccessResponse replaces it, always with true
     * and the response.
     */
    private val _uiState = MutableStateFlow(OnBoardingLicenseUiState(false, null))
    val uiState: StateFlow<OnBoardingLicenseUiState> = _uiState

    /**
     * Shared failure callback handed to the repository; it turns the error body into an API error
     * alert.
     */
    private val onCarCrudOperationFailed: (ApiErrorBody) -> Unit = { errorBody ->
        showAlertUseCase.apiErrorAlert(errorBody)
    }

    fun addCar(car: Car) {
        viewModelScope.launch(ioDispatcher) {
            carRepository.addCar(
                car,
                { carResponse ->
                    logAddLicenseToAnalytics(car)
                    // Launched on viewModelScope's own dispatcher, not ioDispatcher, so the state
                    // update and the alert run on the main dispatcher.
                    viewModelScope.launch {
                        setSuccessResponse(carResponse)
                        AlertModel(
                            carResponse.message,
                        ).let { alert -> showAlertUseCase.customAlert(alert) }
                    }
                },
                onCarCrudOperationFailed
            )
        }
    }

    private fun setSuccessResponse(carResponse: CarResponse) {
        // emit is a suspend call, so it needs its own coroutine here even when called from one.
        viewModelScope.launch {
            (OnBoardingLicenseUiState(true, carResponse)).also {
                _uiState.emit(it)
            }
        }
    }

    /** Skips the licence: logs it and goes home in place of the on-boarding pages. */
    fun onLoginWithoutLicense(onNavigateToScreenWithPopUpInclusive: (route: String, popUpRoute: String) -> Unit) {
        logSkipAddLicense()
        // The first argument is a home route pattern with unfilled placeholders; the second is the
        // route given as the pop-up target.
        onNavigateToScreenWithPopUpInclusive(
            "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}",
            "OnBoardingLicenseScreen",
        )
    }

    fun logSkipAddLicense() {
        viewModelScope.launch {
            eventLogRepository.logSkipAddLicense()
        }
    }

    private fun logAddLicenseToAnalytics(car: Car) {
        viewModelScope.launch {
            // Only the car's license value goes into the log event.
            eventLogRepository.licenseLogAction(car.license)
        }
    }
}

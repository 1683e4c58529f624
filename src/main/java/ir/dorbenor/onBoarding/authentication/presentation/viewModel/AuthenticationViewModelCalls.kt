package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import kotlinx.coroutines.launch

// The view model's calls that its split-out pieces in this package stand for.

/** Login runs only for a five-digit code; any other code is refused with an alert. */
suspend fun AuthenticationViewModel.onLoginButtonClicked(phoneNumber: String) {
    otpCodeValidator(
        uiState.value.otpCode,
        { loginWithPhoneNumber(phoneNumber) },
        { showAlertUseCase.customAlert(AlertModel(message = "کد وارد شده صحیح نیست!", type = AlertType.Error)) },
    )
}

internal suspend fun AuthenticationViewModel.observeFeatureAvailability() = collectFeatureAvailability()

internal fun AuthenticationViewModel.featureAvailabilityCollector(): suspend (DataResult<FeatureAvailability>) -> Unit =
    { AuthenticationViewModelObserveFeatureAvailability11(this)(it) }

internal fun AuthenticationViewModel.setReferrerCodeFeatureAvailability(value: Boolean) {
    viewModelScope.launch { updateReferrerCodeFeatureAvailability(value) }
}

internal suspend fun AuthenticationViewModel.getOnBoardingData() = AuthenticationViewModelGetOnBoardingData1(this)()

internal fun AuthenticationViewModel.logSendAgainOTPCode() = AuthenticationViewModelLogSendAgainOtpCode1(this)()

internal fun AuthenticationViewModel.logShowReferralCodeSheet() = AuthenticationViewModelLogShowReferralCodeSheet1(this)()

internal fun AuthenticationViewModel.logCancelReferralCode() = AuthenticationViewModelLogCancelReferralCode1(this)()

internal fun AuthenticationViewModel.logRegisterReferralCode(referrerCode: String) =
    AuthenticationViewModelLogRegisterReferralCode1(this)(referrerCode)

internal fun AuthenticationViewModel.logSuccessLoginToAnalytics(message: String) =
    AuthenticationViewModelLogSuccessLoginToAnalytics1(this)(message)

/** Sets the signed-in user's id on every analytics service. */
internal class LoginLog(private val userId: String) : (LoggingEvent) -> Unit {
    override fun invoke(event: LoggingEvent) = event.setUserId(userId)
}

/** Logs the way back from the code screen to the phone number screen. */
internal class ChangePhoneNumberLog(private val phoneNumber: String) : (LoggingEvent) -> Unit {
    override fun invoke(event: LoggingEvent) = event.logBackToSignupScreen(phoneNumber)
}

/*
 * Logs a repeated OTP request against phoneNumber, doing nothing while phoneNumber is null.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

class AuthenticationViewModelLogSendAgainOtpCode1(private val model: AuthenticationViewModel)
{
    operator fun invoke() {
        model.phoneNumber?.let { model.eventLogRepository.logFBSendAgainOtp(it) }
    }
}

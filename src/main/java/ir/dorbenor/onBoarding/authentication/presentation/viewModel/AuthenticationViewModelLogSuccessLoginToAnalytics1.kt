/*
 * Logs a successful login under the passed number, not model.phoneNumber, through two separate
 * event log calls.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

class AuthenticationViewModelLogSuccessLoginToAnalytics1(private val model: AuthenticationViewModel)
{
    operator fun invoke(phoneNumber: String) {
        model.eventLogRepository.logSuccessLoginToAnalytics(phoneNumber)
        model.eventLogRepository.logFBLogin(phoneNumber)
    }
}

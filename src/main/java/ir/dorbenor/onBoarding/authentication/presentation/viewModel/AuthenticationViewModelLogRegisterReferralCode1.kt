/*
 * Logs a registered referral code with phoneNumber; the event is dropped when phoneNumber is null.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

class AuthenticationViewModelLogRegisterReferralCode1(private val model: AuthenticationViewModel)
{
    operator fun invoke(referralCode: String) {
        model.phoneNumber?.let { model.eventLogRepository.logRegisterReferralCode(it, referralCode) }
    }
}

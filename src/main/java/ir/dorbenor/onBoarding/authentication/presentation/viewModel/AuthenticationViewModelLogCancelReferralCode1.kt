/*
 * Logs cancelling the referral code against phoneNumber, doing nothing while phoneNumber is null.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

class AuthenticationViewModelLogCancelReferralCode1(private val model: AuthenticationViewModel)
{
    operator fun invoke() {
        model.phoneNumber?.let { model.eventLogRepository.logCancelReferralCode(it) }
    }
}

/*
 * Logs that the referral code sheet was shown, skipped while phoneNumber is null.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

class AuthenticationViewModelLogShowReferralCodeSheet1(private val model: AuthenticationViewModel)
{
    operator fun invoke() {
        model.phoneNumber?.let { model.eventLogRepository.logViewReferralCodeSheet(it) }
    }
}

/*
 * Enables the referrer-code feature only for a successful result with referralDiscount true;
 * errors or a false flag leave the current setting untouched.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability

class AuthenticationViewModelObserveFeatureAvailability11(private val model: AuthenticationViewModel)
{
    operator fun invoke(result: DataResult<FeatureAvailability>) {
        if (result is DataResult.Success && result.value.referralDiscount) {
            model.setReferrerCodeFeatureAvailability(true)
        }
    }
}

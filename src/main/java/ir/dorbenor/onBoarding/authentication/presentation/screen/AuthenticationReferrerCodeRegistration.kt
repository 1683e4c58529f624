/*
 * Passes the referrer code unchanged to the view model's sendReferrerCodeValue and does no
 * validation of its own.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel

internal suspend fun AuthenticationScreenReferrerCodeRegistrationHandler(
    referrerCode: String,
    viewModel: AuthenticationViewModel
) {
  viewModel.sendReferrerCodeValue(referrerCode)
}

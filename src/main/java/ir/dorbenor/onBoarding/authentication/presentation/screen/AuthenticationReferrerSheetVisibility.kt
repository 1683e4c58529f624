/*
 * Passes referrer sheet visibility changes to the view model's setReferrerSheetVisibility as a
 * plain, non-suspending call.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel

internal fun AuthenticationScreenOnReferrerSheetVisibilityChanged(
    viewModel: AuthenticationViewModel,
    isVisible: Boolean
) {
  viewModel.setReferrerSheetVisibility(isVisible)
}

/*
 * Handles the keyboard's done action by hiding the soft keyboard and then submitting the phone
 * number to the view model.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.onLoginButtonClicked

internal suspend fun AuthenticationScreenKeyboardActionDoneHandler(
    phoneNumber: String,
    keyboard: SoftwareKeyboardController?,
    viewModel: AuthenticationViewModel
) {
  // With no keyboard controller, hiding is skipped but login still runs.
  keyboard?.hide()
  viewModel.onLoginButtonClicked(phoneNumber)
}

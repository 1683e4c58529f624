/*
 * Hands the start of the retrieve countdown to the view model's startCountDownRetrieveTime
 * extension and adds no logic of its own.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.startCountDownRetrieveTime

internal fun AuthenticationScreenViewModelStartCounter(viewModel: AuthenticationViewModel) {
  viewModel.startCountDownRetrieveTime()
}

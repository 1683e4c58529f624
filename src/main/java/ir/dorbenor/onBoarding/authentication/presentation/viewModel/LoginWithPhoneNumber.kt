/*
 * Starts a login for the given phone number by delegating to login.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

internal suspend fun AuthenticationViewModel.loginWithPhoneNumber(phoneNumber: String) {
    login(phoneNumber)
}

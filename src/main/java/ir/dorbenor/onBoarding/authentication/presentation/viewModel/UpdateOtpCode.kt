/*
 * Replaces only otpCode in the UI state by emitting a copied state.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

internal suspend fun AuthenticationViewModel.updateOtpCode(value: String) {
    uiState.emit(uiState.value.copy(otpCode = value))
}

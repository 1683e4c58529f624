/*
 * Emits a copy of the UI state with isReferrerCodeFeatureAvailable set to the given value.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

internal suspend inline fun AuthenticationViewModel.updateReferrerCodeFeatureAvailability(value: Boolean) {
    uiState.emit(uiState.value.copy(isReferrerCodeFeatureAvailable = value))
}

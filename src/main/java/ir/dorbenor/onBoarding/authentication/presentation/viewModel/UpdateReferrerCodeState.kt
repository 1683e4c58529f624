/*
 * Replaces referrerCode in a copy of the current UI state, keeping every other field.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

internal suspend fun AuthenticationViewModel.updateReferrerCodeState(
    value: String
) {
    uiState.emit(
        value = uiState.value.copy(
            referrerCode = value
        )
    )
}

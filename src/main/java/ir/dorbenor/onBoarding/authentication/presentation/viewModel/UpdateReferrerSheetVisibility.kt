package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import ir.dorbenor.core.domain.UiState

internal suspend inline fun AuthenticationViewModel.updateReferrerSheetVisibility(value: Boolean) {
    // Resets referrerSheetState to Empty on both open and close.
    uiState.value.copy(
        referrerSheetState = UiState.Empty,
        referrerSheetVisible = value,
    ).let { uiState.emit(it) }
}

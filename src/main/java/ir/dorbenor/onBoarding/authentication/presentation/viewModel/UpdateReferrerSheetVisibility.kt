package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import ir.dorbenor.core.domain.UiState

internal suspend inline fun AuthenticationViewModel.updateReferrerSheetVisibility(value: Boolean) {
    // Resets sendReferrerCode to Empty on both open and close.
    uiState.value.copy(
        sendReferrerCode = UiState.Empty,
        showReferrerSheetVisibility = value,
    ).let { uiState.emit(it) }
}

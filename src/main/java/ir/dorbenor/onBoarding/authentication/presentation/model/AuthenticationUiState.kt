/*
 * Immutable authentication screen state; a navigationDestination that is null or empty means stay
 * put, because the navigation handler skips both.
 */
package ir.dorbenor.onBoarding.authentication.presentation.model

import ir.dorbenor.core.domain.UiState

data class AuthenticationUiState(
    val loading: Boolean,
    val otpCode: String,
    val retrieveCountDownTime: Long,
    val referrerCode: String,
    val navigationDestination: String?,
    val isReferrerCodeFeatureAvailable: Boolean,
    val sendReferrerCode: UiState<Boolean>,
    val showReferrerSheetVisibility: Boolean
)

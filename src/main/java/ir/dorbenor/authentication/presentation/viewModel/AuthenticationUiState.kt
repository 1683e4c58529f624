/*
 * Immutable screen state: loading flag, OTP and referrer codes, optional navigation destination,
 * referrer feature availability.
 */
package ir.dorbenor.authentication.presentation.viewModel

data class AuthenticationUiState(
    val loading: Boolean,
    val otpCode: String,
    val referrerCode: String,
    val navigationDestination: String?,
    val isReferrerCodeFeatureAvailable: Boolean,
)

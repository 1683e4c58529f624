/*
 * Holds the sign-up screen's phone input, loading flag and pending navigation route.
 */
package ir.dorbenor.onBoarding.signup.presentation.viewModel

data class SignUpUiState(
    val phoneNumber: String,
    val signUpLoading: Boolean,
    val navigationDestination: String?,
)

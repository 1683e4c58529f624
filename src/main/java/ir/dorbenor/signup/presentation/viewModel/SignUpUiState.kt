/*
 * Sign-up screen state: phone number, loading flag, optional navigation destination.
 */
package ir.dorbenor.signup.presentation.viewModel

data class SignUpUiState(
    val phoneNumber: String = "",
    val signUpLoading: Boolean = false,
    val navigationDestination: String? = null,
)

/*
 * Reads the current UI state once and, if a destination is set, passes the nav controller to the
 * view model.
 */
package ir.dorbenor.onBoarding.signup.presentation.screen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpUiState
import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles side effects related to navigation in SignUp screen.
 */
internal class SignUpNavigationEffect(
    private val uiState: State<SignUpUiState>,
    private val signUpViewModel: SignUpViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty destination skips navigation.
        uiState.value.navigationDestination?.takeIf { it.isNotEmpty() }?.let {
            // The destination string itself is not passed on.
            signUpViewModel.navigateToDestination(navController)
        }
    }
}

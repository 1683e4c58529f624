/*
 * Fetches onboarding data from the repository and updates uiState from the result; a success is
 * passed, on a new viewModelScope coroutine, to the success handler.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.launch

class AuthenticationViewModelGetOnBoardingData1(private val model: AuthenticationViewModel)
{
    suspend operator fun invoke() {
        when (val result = model.authenticationRepository.getOnBoardingData()) {
            is DataResult.Error -> {
                // On failure only loading is cleared, and navigationDestination is left as it was.
                model.uiState.emit(
                    model.uiState.value.copy(
                        loading = false
                    )
                )
            }

            is DataResult.Success -> {
                model.viewModelScope.launch {
                    AuthenticationViewModelHandleOnBoardingSuccessResponse1(model)(result.value)
                }
            }
        }
    }
}

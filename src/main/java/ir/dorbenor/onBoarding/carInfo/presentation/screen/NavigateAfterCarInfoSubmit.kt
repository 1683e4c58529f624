/*
 * Sends the user home once the car-info submit has succeeded.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.model.OnBoardingCarInfoUiState

internal fun navigateAfterCarInfoSubmit(
    uiState: State<OnBoardingCarInfoUiState>,
    onNavigateToHomeScreen: () -> Unit
) {
    // Success from either the reminder response or the national-code response is enough; any other
    // result for both leaves the screen where it is.
    if (uiState.value.reminderServerResponse is DataResult.Success ||
        uiState.value.nationalCodeResponse is DataResult.Success
    ) onNavigateToHomeScreen()
}

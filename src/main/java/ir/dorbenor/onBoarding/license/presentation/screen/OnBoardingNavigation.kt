/*
 * Reads the UI state once and, if navigateToCarInfo is set, asks the caller to open the car info
 * route and pop back to and including the license route.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.onBoarding.license.presentation.model.OnBoardingLicenseUiState

internal suspend fun navigateToCarInfoIfNeeded(
    uiState: State<OnBoardingLicenseUiState>,
    onNavigateToScreenWithPopUpInclusive: (route: String, popUpRoute: String) -> Unit,
) {
    if (uiState.value.navigateToCarInfo) {
        onNavigateToScreenWithPopUpInclusive(
            "OnBoardingCarInfoScreen",
            "OnBoardingLicenseScreen",
        )
    }
}

/*
 * Turns a successful onboarding response into a navigation target in uiState, clearing loading in
 * the same emitted copy.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import ir.dorbenor.onBoarding.authentication.domain.entity.OnBoardingData

class AuthenticationViewModelHandleOnBoardingSuccessResponse1(private val model: AuthenticationViewModel) {
    suspend operator fun invoke(onBoardingResponse: OnBoardingData) {
        // When showOnBoarding is true the target is the license screen; when false it is the Home
        // route pattern, emitted with its braced placeholders unfilled.
        if (onBoardingResponse.showOnBoarding) model.uiState.emit(
            model.uiState.value.copy(
                loading = false,
                navigationDestination = "OnBoardingLicenseScreen"
            )
        ) else model.uiState.emit(
            model.uiState.value.copy(
                loading = false,
                navigationDestination = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
            )
        )
    }
}

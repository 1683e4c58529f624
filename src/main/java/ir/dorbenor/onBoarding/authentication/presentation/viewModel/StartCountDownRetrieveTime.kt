package ir.dorbenor.onBoarding.authentication.presentation.viewModel

internal fun AuthenticationViewModel.startCountDownRetrieveTime() {
    // Cancels any running timer first, so only one timer writes retrieveCountDownTime.
    countDownTimer?.cancel()
    countDownTimer = RetrieveTimeCountDownTimer(
        viewModel = this
    ).start()
}

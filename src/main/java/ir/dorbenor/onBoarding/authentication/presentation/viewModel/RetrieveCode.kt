/*
 * Resends the authentication code: logs the resend, requests a new code, and reports the outcome
 * through showAlertUseCase.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.onBoarding.signup.data.repository.SignUpRepositoryImpl

internal suspend fun AuthenticationViewModel.retrieveCode(phoneNumber: String) {
    logSendAgainOTPCode()
    val response = (signUpRepository as SignUpRepositoryImpl).sendAuthenticationRequest(phoneNumber)
    when (response) {
        is DataResult.Success -> {
            // The countdown restarts only on success, so a failed request does not restart it
            // here.
            startCountDownRetrieveTime()
            val alertModel = AlertModel(
                message = "کد احراز هویت مجدد ارسال گردید.",
                type = AlertType.Message
            )
            showAlertUseCase.customAlert(alertModel)
        }

        is DataResult.Error -> {
            // The error body is passed to apiErrorAlert unchanged.
            showAlertUseCase.apiErrorAlert(response.errorBody)
        }
    }
}

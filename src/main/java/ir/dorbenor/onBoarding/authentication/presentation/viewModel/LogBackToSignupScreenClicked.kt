/*
 * Logs a change-phone-number event with the current phone number, and logs nothing while
 * phoneNumber is null.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl

internal fun AuthenticationViewModel.logBackToSignupScreenClicked() {
    phoneNumber?.let { phoneNumber ->
        (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(ChangePhoneNumberLog(phoneNumber))
    }
}

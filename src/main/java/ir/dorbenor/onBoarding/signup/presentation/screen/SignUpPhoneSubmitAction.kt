package ir.dorbenor.onBoarding.signup.presentation.screen

import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel

/**
 * Suspend function that passes the current phone number to the view model's phone validator.
 */
internal class SignUpPhoneSubmitAction(
    private val viewModel: SignUpViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The number is read when the action runs, so the latest value is validated, not one
        // captured earlier.
        val currentPhoneNumber = viewModel.uiState.value.phoneNumber
        viewModel.phoneValidator(
            currentPhoneNumber,
            PhoneValidatedCallback(viewModel),
            PhoneInvalidCallback(viewModel),
        )
    }
}

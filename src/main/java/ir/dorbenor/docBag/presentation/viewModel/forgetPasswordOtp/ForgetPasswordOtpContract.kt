/*
 * Holds the data types the recovery-code entry screen uses: one state, the user events it handles
 * and the one-shot effects it emits.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp

object ForgetPasswordOtpContract {


    data class State(
        val otpCode: String = "",
        val retrieveCountDownTime: Long = 0,
        val isButtonEnable: Boolean = false,
    )

    sealed interface Event {

        object RetrieveNewOtpCode : Event

        object NavigateToSetPassword : Event

        /** The whole text of the recovery-code field. */
        data class UpdateOtpCodeValue(val value: String) : Event
    }

    sealed interface Effect {

        /**
         * The route defaults to SetPasswordScreen, so NavigateToScreen() with no argument always
         * targets that route.
         */
        data class NavigateToScreen(val route: String = "SetPasswordScreen") : Effect

        data class ShowMessage(val message: String) : Effect
    }

}

package ir.dorbenor.docBag.presentation.viewModel.forgetPassword

/**
 * Events and effects of the forgot-PIN screen, which asks for a recovery code by SMS. (The
 * ForgetPasswordContract$*.java files are the decompiled form of this file.)
 */
interface ForgetPasswordContract {
    sealed interface Event {
        /** Carries no data, so the single object stands for every request. */
        object RequestOtpCode : Event
    }

    sealed interface Effect {
        /** The route is fixed: the recovery-code screen. */
        data class NavigateToScreen(val route: String = "ForgetPasswordOtpScreen") : Effect

        data class ShowMessage(val message: String) : Effect
    }
}

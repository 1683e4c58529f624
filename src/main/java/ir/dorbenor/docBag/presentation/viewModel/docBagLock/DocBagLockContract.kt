/*
 * Defines the lock screen's immutable state, the user actions it can receive and the one-off
 * effects it can send back to the UI.
 */
package ir.dorbenor.docBag.presentation.viewModel.docBagLock

import ir.dorbenor.docBag.presentation.model.Password

object DocBagLockContract {

    data class State(
        val loading: Boolean,
        val isPasswordSet: Boolean,
        val password: Password,
        val isButtonEnable: Boolean
    ) {
        companion object {
            /**
             * Initial state: loading is on, no password is set, the password is empty and the
             * button is disabled.
             */
            val EMPTY = State(
                loading = true,
                isPasswordSet = false,
                password = Password.EMPTY,
                isButtonEnable = false,
            )
        }
    }

    sealed interface Event {
        object GoToSetPasswordButtonPressed : Event
        object ForgetPasswordButtonPressed : Event
        object EnterDocBagButtonPressed : Event
        object TogglePasswordVisibility : Event
        /**
         * Carries the raw text typed into the password field.
         */
        data class UpdatePasswordValue(val value: String) : Event
    }

    /**
     * Effects are one-time outputs, such as navigation or a message, kept apart from State.
     */
    sealed interface Effect {
        data class NavigateToScreen(val route: String) : Effect
        data class NavigateDocBagScreen(val route: String) : Effect
        data class ShowMessage(val message: String) : Effect
    }
}

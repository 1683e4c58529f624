/*
 * Groups the types for a set-password screen. Event values cover field edits, the two visibility
 * toggles and the button press. State is a snapshot of both Password fields and whether the button
 * is enabled. Effect values cover navigation and showing a message.
 */
package ir.dorbenor.docBag.presentation.viewModel.setPassword

import ir.dorbenor.docBag.presentation.model.Password

interface SetPasswordContract {

    sealed interface Effect {

        /**
         * Carries the password as a plain String, not as the Password type held in State.
         */
        data class NavigateToDocBagScreen(
            val password: String
        ) : Effect

        data class ShowMessage(
            val message: String
        ) : Effect
    }

    sealed interface Event {

        object SetPasswordButtonPressed : Event

        object TogglePasswordVisibility : Event

        object ToggleRepeatPasswordVisibility : Event

        data class UpdatePasswordValue(
            val value: String
        ) : Event

        data class UpdateRepeatPasswordValue(
            val value: String
        ) : Event
    }

    /**
     * Immutable, since every property is a val, so each change means a copy with new values.
     */
    data class State(
        val password: Password,
        val confirmPassword: Password,
        val isButtonEnable: Boolean,
    ) {
        companion object {
            val EMPTY: State = State(
                password = Password.EMPTY,
                confirmPassword = Password.EMPTY,
                isButtonEnable = false
            )
        }
    }
}

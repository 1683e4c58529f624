/*
 * Groups the screen state, the user events and the one-off effects that pass between the intro
 * page and its view model.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.intropage

object GasStationIntroPageContract {
    data class State(
        val gasStationIntroStatus: Boolean?,
        val hasSelectedCity: Boolean,
        val isPolicyCheckboxChecked: Boolean,
        val isLoading: Boolean = true,
    ) {
        companion object {
            /**
             * Starting state: the status is still unknown (null), no city is selected, the box is
             * unchecked, and isLoading keeps its default of true.
             */
            val EMPTY = State(
                gasStationIntroStatus = null,
                hasSelectedCity = false,
                isPolicyCheckboxChecked = false
            )
        }
    }

    sealed interface Event {
        object OnBackPressed : Event
        object OnEnterButtonClicked : Event
    }

    sealed interface Effect {
        object ClosePage : Effect
        data class NavigateToDestinationInclusive(val destination: String) : Effect
    }
}

/*
 * Defines what the car profile screen sends in and what it renders: events as a sealed interface,
 * an Effect type that has no members yet, and the State. Each piece of State can be built with the
 * full constructor or with a shorter one that takes only the loading flag, the profile model and
 * the fuel section. EMPTY is the starting state, with loading true and empty models. PREVIEW has
 * loading false and preview models.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfile

import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusItemUiModel

class CarProfileContract {

    sealed interface Event {

        data class FetchInitialData(val withLoading: Boolean) : Event

        data class OnFuelMenuItemPressed(val item: FuelMenuItemUiModel) : Event

        object ToggleSuperCheckBox : Event

        data class LogTechnicalStatusEvent(val item: TechnicalStatusItemUiModel) : Event

        data class OnToggleTechnicalStatusDialog(val visible: Boolean) : Event

    }

    /** No one-shot effect is sent yet; the screen navigates through its own callbacks. */
    sealed interface Effect


    data class State(
        val loading: Boolean,
        val error: Boolean,
        val isUiReady: Boolean,
        val carProfile: CarProfileUiModel,
        val fuel: FuelSectionState,
        val dialogVisibility: Boolean,
    ) {
        /**
         * Sets error, isUiReady and dialogVisibility to false. Model is passed by position between
         * named arguments, which Kotlin accepts because it sits in the fourth slot, where
         * carProfile belongs.
         */
        constructor(
            loading: Boolean,
            model: CarProfileUiModel,
            state: FuelSectionState,
        ) : this(
            loading = loading,
            error = false,
            isUiReady = false,
            model,
            fuel = state,
            dialogVisibility = false
        )

        companion object {
            // The positional arguments follow the primary constructor order: loading true, then
            // error, isUiReady and, last, dialogVisibility, all false.
            val EMPTY = State(
                true, false, false,
                CarProfileUiModel.EMPTY,
                FuelSectionState.EMPTY,
                false,
            )
            val PREVIEW = State(
                loading = false,
                model = CarProfileUiModel.PREVIEW,
                state = FuelSectionState.PREVIEW
            )

        }
    }
}

package ir.dorbenor.carwash.presentation.viewmodel

import ir.dorbenor.carwash.presentation.model.CarWashUiModel

/**
 * One car wash's page. The CarWashDetailContract$*.java files are its decompiled form, which
 * Kotlin cannot reach as nested classes.
 */
interface CarWashDetailContract {
    data class State(
        val isLoading: Boolean,
        val showDialog: Boolean,
        val carWash: CarWashUiModel,
    ) {
        companion object {
            val EMPTY = State(true, false, CarWashUiModel.EMPTY)
        }
    }

    sealed interface Event {
        data object OnBackPressed : Event
        data class OnNavigationClicked(val latitude: Double, val longitude: Double) : Event
    }

    sealed interface Effect {
        data object ClosePage : Effect
        data class OpenNavigationApps(val latitude: Double, val longitude: Double) : Effect
    }
}

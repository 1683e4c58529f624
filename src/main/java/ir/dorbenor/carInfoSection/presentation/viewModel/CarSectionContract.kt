package ir.dorbenor.carInfoSection.presentation.viewModel

import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel

/**
 * State and events of the car section card. (CarSectionContract$State.java is the decompiled form
 * of State.)
 */
object CarSectionContract {
    data class State(
        val loading: Boolean,
        val car: CarSectionUiModel?,
    ) {
        companion object {
            /** Not loading and no car yet. */
            val Empty = State(false, null)
        }
    }

    /** The card sends no events yet. */
    sealed interface Event
}

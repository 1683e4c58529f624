/*
 * Holds the assist screen's view state and its one event, which opens the mileage dialog.
 */
package ir.dorbenor.assist.presentation.viewmodel

import ir.dorbenor.assist.presentation.model.CarAssistResponse

class CarAssistContract {
    data class State(
        val isLoading: Boolean,
        val carAssistResponse: CarAssistResponse,
        val kilometer: String,
        val showMileageDialog: Boolean,
    ) {
        companion object {
            /**
             * Starts out loading, so the first loaded response is shown even while the view
             * model's lock is set.
             */
            val EMPTY =
                State(
                    isLoading = true,
                    carAssistResponse = CarAssistResponse.EMPTY,
                    kilometer = "",
                    showMileageDialog = false,
                )
        }
    }

    sealed interface Event {
        object UpdateMileage : Event
    }
}

/*
 * Defines the screen's contract. State is the whole UI snapshot, Event covers user actions sent
 * through the dispatcher, and Effect covers one-off navigation handled outside the state.
 */
package ir.dorbenor.insurancecounseling.presentation.viewmodel

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel

object InsuranceCounselingContract {

    /**
     * kilometer stays as the raw typed text, and a null selectedCarPriceId means no car price is
     * chosen yet.
     */
    data class State(
        val kilometer: String,
        val content: InsuranceCounselingContentUiModel,
        val selectedCarPriceId: Int?,
        val isConfirmDialogVisible: Boolean,
    ) {
        companion object {
            /**
             * This is the starting state: empty kilometer text, empty content, no car price
             * selected and the confirm dialog hidden.
             */
            val EMPTY = State(
                kilometer = "",
                content = InsuranceCounselingContentUiModel.EMPTY,
                selectedCarPriceId = null,
                isConfirmDialogVisible = false,
            )
        }
    }

    sealed interface Event {

        data class OnKilometerValueChanged(val kilometer: String) : Event

        data class OnSelectCarPrice(val id: Int) : Event

        data class OnServerButtonClicked(val action: ButtonUiModel) : Event

        data object OnDismissConfirmDialog : Event

        data object OnSendInsuranceCounselingRequestClicked : Event

        data object OnNavigateUp : Event
    }

    sealed interface Effect {

        data object NavigateUp : Effect

        data class NavigateToServerButtonTarget(val action: ButtonUiModel) : Effect
    }
}

/*
 * Groups the mission page's contract: State holds what the page shows, Event carries the user's
 * actions in, and Effect carries one-off navigation actions out.
 */
package ir.dorbenor.missionOnboarding.presentation.viewmodel

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.missionOnboarding.presentation.model.ClaimResponse
import ir.dorbenor.missionOnboarding.presentation.model.MissionUiModel

object MissionContract {

    data class State(
        val isLoading: Boolean,
        val missionMode: MissionMode,
        val showDialog: Boolean,
        val referralSheet: Boolean,
        val dialog: ClaimResponse,
        val mission: MissionUiModel,
    ) {
        companion object {
            /**
             * The starting state has loading on and the DOING tab selected. The dialog and
             * referral sheet are hidden, and the dialog and mission fields hold EMPTY models
             * instead of null.
             */
            val EMPTY = State(
                isLoading = true,
                missionMode = MissionMode.DOING,
                showDialog = false,
                referralSheet = false,
                dialog = ClaimResponse.EMPTY,
                mission = MissionUiModel.EMPTY,
            )
        }
    }

    /** The page's two tabs: the missions still to do and the ones done. */
    enum class MissionMode { DOING, DONE }

    sealed interface Event {
        object OnBackPressed : Event
        data class OnDoButtonClicked(val doButton: ButtonUiModel) : Event
    }

    /**
     * Three effects carry a ButtonUiModel, the same type OnDoButtonClicked holds. ClosePage
     * carries nothing.
     */
    sealed interface Effect {
        data class NavigateToWebView(val doButton: ButtonUiModel) : Effect
        data class NavigateToScreen(val doButton: ButtonUiModel) : Effect
        data class LaunchBrowser(val doButton: ButtonUiModel) : Effect
        object ClosePage : Effect
    }

}

/*
 * Groups the splash screen's UI state, its one-off navigation effects and the events it receives
 * in one namespace class; state starts from EMPTY and effects carry the link or destination to
 * open.
 */
package ir.dorbenor.splash.presentation.viewModel

import ir.dorbenor.splash.presentation.model.VersionStatusUiModel

class SplashContract {

    /**
     * navigationDestination is nullable, so null can stand for no destination chosen yet, as in
     * EMPTY.
     */
    data class State(
        val navigationDestination: String?,
        val isForceUpdateDialogVisible: Boolean,
        val isNeedsUpdateDialogVisible: Boolean,
        val versionStatus: VersionStatusUiModel,
        val isMotionCompleted: Boolean,
        val hasError: Boolean
    ) {
        companion object {
            val EMPTY = State(
                navigationDestination = null,
                isForceUpdateDialogVisible = false,
                isNeedsUpdateDialogVisible = false,
                versionStatus = VersionStatusUiModel.EMPTY,
                isMotionCompleted = false,
                hasError = false
            )
        }
    }

    sealed interface Effect {
        data class NavigateToApplicationMarketPage(val link: String) : Effect
        data class NavigateToScreenWithPopUpInclusive(val destination: String) : Effect
    }

    sealed interface Event {
        /**
         * Events carry no data, so each kind is a single object instance.
         */
        object FetchVersionStatus : Event
        object NavigateToDestination : Event
        object NavigateToApp : Event
        object OpenMarketPage : Event
    }

}

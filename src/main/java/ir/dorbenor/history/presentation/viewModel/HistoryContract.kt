/*
 * Defines the history screen's contract: the immutable State to render, the Event values sent in
 * from the UI, and the one-off Effect values that HistoryScreenEffectHandler turns into browser,
 * dialer and navigation callbacks.
 */
package ir.dorbenor.history.presentation.viewModel

import android.net.Uri
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object HistoryContract {
    data class State(
        val isLoading: Boolean,
        val tabs: ImmutableList<HistoryTabItemUiModel>,
        val selectedTabIndex: Int,
    ) {
        companion object {
            /**
             * Starts in loading with an empty tab list; selectedTabIndex 0 therefore points at no
             * tab until tabs are filled in.
             */
            val Empty = State(
                isLoading = true,
                tabs = persistentListOf(),
                selectedTabIndex = 0
            )
        }
    }

    /**
     * Most events have a matching Effect, and OnBackPress pairs with NavigateUp, while the two
     * index-setting events have no Effect and only concern State.
     */
    sealed interface Event {
        object OnBackPress : Event
        data class OnLaunchBrowser(val link: String) : Event
        data class OnLaunchDialer(val uri: Uri) : Event
        data class OnNavigateToScreen(val routeTarget: String) : Event
        data class SetSelectedSubItemIndex(val subItemIndex: Int) : Event
        data class SetSelectedTabIndex(val tabIndex: Int) : Event
        data class OnPopBackStack(val route: String, val inclusive: Boolean) : Event
    }

    sealed interface Effect {
        data class LaunchBrowser(val link: String) : Effect
        data class LaunchDialer(val uri: Uri) : Effect
        data class NavigateToScreen(val routeTarget: String) : Effect
        data class PopBackStack(val route: String, val inclusive: Boolean) : Effect
        object NavigateUp : Effect
    }
}

/*
 * Holds the history screen's state and turns UI events into state changes or one-shot effects. On
 * creation it loads the tab list once through the use case into a StateFlow the screen observes,
 * and clears the loading flag whether the load succeeds or fails. Tab and sub-item selections
 * rewrite the state. Navigation, browser and dialer requests are queued as effects. A sub-item
 * selection applies to whichever tab selectedTabIndex points to at that moment.
 */
package ir.dorbenor.history.presentation.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.history.domain.useCase.GetHistoryItemsUseCase
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val getHistoryItemsUseCase: GetHistoryItemsUseCase,
) : ViewModel(), UnidirectionalViewModel {
    /**
     * Updates go through update so that each copy is built from the latest state rather than a
     * stale snapshot.
     */
    private val _mutableState = MutableStateFlow(HistoryContract.State.Empty)
    val state: StateFlow<HistoryContract.State>
        get() = _mutableState.asStateFlow()

    /**
     * An unlimited buffer means send never suspends, and effects sent before the screen starts
     * collecting are kept until it does.
     */
    private val channelEffect = Channel<HistoryContract.Effect>(Channel.UNLIMITED)

    /** The one-shot effects, for HistoryScreen to run. */
    val effect = channelEffect.receiveAsFlow()

    init {
        viewModelScope.launch {
            getHistoryItemsUseCase.fetchHistoryTabList().onSuccess { historyList ->
                _mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        tabs = historyList,
                    )
                }
            }.onFailure {
                // On failure only the loading flag changes, so tabs keep whatever the state
                // already held.
                _mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }

    override fun event(obj: Any?) {
        // Any argument that is not a HistoryContract.Event makes this cast throw
        // ClassCastException before any coroutine starts.
        val event = obj as HistoryContract.Event
        // Each event runs in its own coroutine because send on the channel is a suspending call.
        viewModelScope.launch {
            when (event) {
                is HistoryContract.Event.SetSelectedTabIndex -> {
                    _mutableState.update { current ->
                        current.copy(selectedTabIndex = event.tabIndex)
                    }
                }

                HistoryContract.Event.OnBackPress -> {
                    channelEffect.send(HistoryContract.Effect.NavigateUp)
                }

                is HistoryContract.Event.OnNavigateToScreen -> {
                    channelEffect.send(HistoryContract.Effect.NavigateToScreen(event.routeTarget))
                }

                is HistoryContract.Event.SetSelectedSubItemIndex -> {
                    val newChildIndex = event.subItemIndex
                    _mutableState.update { current ->
                        current.copy(
                            tabs = current.tabs
                                .mapIndexed { index, item ->
                                    if (current.selectedTabIndex == index)
                                        // Only the selected tab is rebuilt, with newChildIndex as
                                        // the first argument. For example, with three tabs,
                                        // selectedTabIndex 1 and subItemIndex 2, only tabs[1] is
                                        // replaced. If selectedTabIndex matches no position, every
                                        // tab stays as it was.
                                        HistoryTabItemUiModel(
                                            newChildIndex, item.key, item.name, item.routeTarget, item.routeType, item.subItems
                                        )
                                    else
                                        item
                                }.toImmutableList()
                        )
                    }
                }

                is HistoryContract.Event.OnLaunchBrowser -> {
                    channelEffect.send(HistoryContract.Effect.LaunchBrowser(event.link))
                }

                is HistoryContract.Event.OnPopBackStack -> {
                    channelEffect.send(
                        HistoryContract.Effect.PopBackStack(
                            route = event.route,
                            inclusive = event.inclusive,
                        )
                    )
                }

                is HistoryContract.Event.OnLaunchDialer -> {
                    channelEffect.send(HistoryContract.Effect.LaunchDialer(event.uri))
                }
            }
        }
    }
}

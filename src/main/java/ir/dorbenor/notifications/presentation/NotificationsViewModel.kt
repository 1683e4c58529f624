package ir.dorbenor.notifications.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.notifications.domain.usecase.GetNotificationsUseCase
import ir.dorbenor.notifications.presentation.model.NotificationUiModel
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val readNotificationsUseCase: GetNotificationsUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(),
    UnidirectionalViewModel {
    private val _mutableState: MutableStateFlow<NotificationsContract.State> =
        MutableStateFlow(NotificationsContract.State.EMPTY)
    public val state: StateFlow<NotificationsContract.State> = _mutableState.asStateFlow()

    /**
     * UNLIMITED capacity means send never suspends and effects sent before the UI starts
     * collecting are buffered. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel: Channel<NotificationsContract.Effect> = Channel(Channel.UNLIMITED)
    public val effect: Flow<NotificationsContract.Effect> = effectChannel.receiveAsFlow()

    init {
        // The first load uses the filter value from State.EMPTY.
        fetchNotifications()
    }

    override fun event(obj: Any?) {
        val event = obj as NotificationsContract.Event
        viewModelScope.launch {
            when (event) {
                NotificationsContract.Event.OnNavigateUp -> {
                    effectChannel.send(NotificationsContract.Effect.ClosePage)
                }

                is NotificationsContract.Event.SetSelectionModeVisibility -> {
                    _mutableState.update { state ->
                        state.copy(
                            isSelectionModeVisible = event.visibility,
                        )
                    }
                }

                is NotificationsContract.Event.OnNotificationItemClicked -> {
                    effectChannel.send(
                        NotificationsContract.Effect.NavigateToNotificationTarget(event.notification),
                    )
                }

                is NotificationsContract.Event.OnAllItemsCheckBoxClicked -> {
                    _mutableState.update { state ->
                        state.copy(
                            allItemsAreSelected = event.isChecked,
                            selectedNotificationIds =
                                if (event.isChecked) {
                                    // Checking selects only the unread ids carried by the event.
                                    // Unchecking clears the whole selection.
                                    event.unreadNotificationIds.toImmutableSet()
                                } else {
                                    persistentSetOf()
                                },
                        )
                    }
                }
            }
        }
    }

    fun fetchNotifications() {
        viewModelScope.launch {
            // The filter is read once when the coroutine runs. Changing unreadFilterStatus later
            // has no effect until fetchNotifications is called again.
            val unreadStates = _mutableState.value.unreadFilterStatus
            val notificationsFlow =
                getNotificationsUseCase(unreadStates)
                    .cachedIn(viewModelScope)
                    .flowOn(ioDispatcher)

            _mutableState.update { state ->
                state.copy(
                    notifications = notificationsFlow,
                )
            }
        }
    }

    /** Shows one notification's drop-down (hiding any other) or hides it. */
    fun setVisibleDropDownNotificationId(notificationId: Int, isVisible: Boolean) {
        _mutableState.update { it.copy(visibleDropDownNotificationId = if (isVisible) notificationId else null) }
    }

    fun setMenuDropDownVisibility(isVisible: Boolean) {
        _mutableState.update { it.copy(isDropDownVisible = isVisible) }
    }

    /** Adds the notification to the selection, or takes it out when it is there. */
    fun onSelectNotification(notificationId: Int) {
        _mutableState.update { state ->
            val ids = state.selectedNotificationIds
            state.copy(selectedNotificationIds = (if (notificationId in ids) ids - notificationId else ids + notificationId).toImmutableSet())
        }
    }

    /** Turns the unread filter over and loads the list again under it. */
    fun onClickFilter() {
        _mutableState.update { it.copy(unreadFilterStatus = !it.unreadFilterStatus) }
        fetchNotifications()
    }

    internal fun readSelectedNotifications() {
        viewModelScope.launch {
            // The selection is captured once, so the success handler works on the same ids that
            // were sent, even if the selection changes in the meantime.
            _mutableState.value.selectedNotificationIds.let { ids ->
                readNotificationsUseCase(ids.toList()).onSuccess {
                    handleReadNotificationsSuccessResponse(notificationIds = ids)
                }
            }
        }
    }

    internal fun onReadNotifications(notificationIds: Set<Int>) {
        viewModelScope.launch {
            readNotificationsUseCase(notificationIds.toList()).onSuccess {
                handleReadNotificationsSuccessResponse(notificationIds = notificationIds)
            }
        }
    }

    private fun handleReadNotificationsSuccessResponse(notificationIds: Set<Int>) {
        // With the unread filter on, the list is reloaded rather than patched; the ids read leave
        // the selection as they leave the list.
        if (_mutableState.value.unreadFilterStatus) {
            _mutableState.update { it.copy(selectedNotificationIds = (it.selectedNotificationIds - notificationIds).toImmutableSet()) }
            fetchNotifications()
        } else {
            // Otherwise the current pages are patched in place. Handled ids leave the selection,
            // and matching items are copied.
            _mutableState.update { state ->
                state.copy(
                    selectedNotificationIds =
                        state.selectedNotificationIds
                            .toMutableSet()
                            .apply {
                                removeAll(notificationIds)
                            }.toImmutableSet(),
                    notifications =
                        state.notifications.map { pagingData ->
                            pagingData.map { notification ->
                                if (notification.id in notificationIds) {
                                    NotificationUiModel(
                                        notification.id, notification.icon, notification.title, notification.content,
                                        notification.tileImage, false, notification.time, notification.routeType,
                                        notification.routeTarget, notification.routeParameters,
                                    )
                                } else {
                                    notification
                                }
                            }
                        },
                )
            }
        }
    }
}

/*
 * Describes the notifications screen as an immutable State snapshot, the Events the UI sends in,
 * and the one-off Effects sent back out. Events and Effects are sealed, so a `when` over them can
 * be exhaustive.
 */
package ir.dorbenor.notifications.presentation

import androidx.paging.PagingData


import ir.dorbenor.core.presentation.model.SnackBarUiModel
import ir.dorbenor.notifications.presentation.model.NotificationUiModel

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object NotificationsContract {
    /**
     * Besides the selection, dropdown, snackbar and filter flags, State carries the paged
     * notification Flow itself rather than loaded items.
     */
    data class State(
        val unreadFilterStatus: Boolean,
        val isSelectionModeVisible: Boolean,
        val isDropDownVisible: Boolean,
        val allItemsAreSelected: Boolean,
        val snackBar: SnackBarUiModel,
        val visibleDropDownNotificationId: Int?,
        val selectedNotificationIds: ImmutableSet<Int>,
        val notifications: Flow<PagingData<NotificationUiModel>>,
    ) {
        companion object {
            /**
             * Starts with the unread filter on, nothing selected and no dropdown open; the flow
             * emits one empty page, so the list renders blank until real data arrives.
             */
            val EMPTY = State(
                unreadFilterStatus = true,
                isSelectionModeVisible = false,
                isDropDownVisible = false,
                allItemsAreSelected = false,
                snackBar = SnackBarUiModel.EMPTY,
                visibleDropDownNotificationId = null,
                selectedNotificationIds = persistentSetOf<Int>(),
                notifications = flowOf(PagingData.empty()),

                )
        }
    }

    sealed interface Event {
        object OnNavigateUp : Event
        data class OnNotificationItemClicked(val notification: NotificationUiModel) : Event
        data class SetSelectionModeVisibility(val visibility: Boolean) : Event
        /**
         * The primary constructor is private, so callers must use the secondary one, which
         * requires an ImmutableSet and takes it first.
         */
        data class OnAllItemsCheckBoxClicked private constructor(
            val isChecked: Boolean,
            val unreadNotificationIds: Set<Int>
        ) : Event {
            constructor(
                unreadNotificationIds: ImmutableSet<Int>,
                isChecked: Boolean
            ) : this(isChecked, unreadNotificationIds)
        }
    }

    sealed interface Effect {
        object ClosePage : Effect
        data class NavigateToNotificationTarget(val notification: NotificationUiModel) : Effect
    }
}

/*
 * Renders one row of a paged notification list. The class holds list-wide state (selected ids, the
 * single open drop-down id, selection mode) and the callbacks. Each invoke call for an index
 * builds a NotificationItem from the paged model and follows it with a divider.
 */
package ir.dorbenor.notifications.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import ir.dorbenor.notifications.presentation.component.NotificationItem
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.notifications.presentation.model.NotificationUiModel

import kotlinx.collections.immutable.ImmutableSet

class NotificationListItemContent(
  private val notifications: LazyPagingItems<NotificationUiModel>,
  private val selectedNotificationIds: ImmutableSet<Int>,
  private val visibleDropDownNotificationId: Int?,
  private val selectionModeVisibility: Boolean,
  private val onReadNotification: (Int) -> Unit,
  private val onSelectNotification: (Int) -> Unit,
  private val onClickNotificationItem: (Int) -> Unit,
  private val setVisibleDropDownNotificationId: (Int, Boolean) -> Unit,
)
{

  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int)
  {
    // Indexing LazyPagingItems gives null while the item is still a placeholder. Such rows render
    // nothing at all, not even the divider.
    val lazyItem = notifications[index] ?: return
    // Each row works out its own state by comparing its id with the shared set and the single open
    // id, so at most one row shows its menu.
    NotificationItem(
      notification = lazyItem,
      isSelected = selectedNotificationIds.contains(lazyItem.id),
      isDropDownMenuVisible = visibleDropDownNotificationId == lazyItem.id,
      isSelectionModeVisibility = selectionModeVisibility,
      onReadNotification = onReadNotification,
      onSelectNotification = onSelectNotification,
      onClickNotificationItem = onClickNotificationItem,
      setVisibleDropDownNotificationId = setVisibleDropDownNotificationId
    )
    Divider(color = LocalColors.current.iGrey)
  }
}

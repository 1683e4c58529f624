/*
 * Wraps NotificationItem in a private composable that forwards every argument unchanged under the
 * same parameter name, so a row's selection and drop-down flags and its four callbacks reach
 * NotificationItem exactly as the caller supplies them.
 */
package ir.dorbenor.notifications.presentation.component

import androidx.compose.runtime.Composable
import ir.dorbenor.notifications.presentation.model.NotificationUiModel

@Composable
private fun NotificationItemContent(
    notification: NotificationUiModel,
    isSelected: Boolean,
    isDropDownVisible: Boolean,
    selectionModeVisibility: Boolean,
    onReadNotification: (NotificationUiModel) -> Unit,
    onSelectNotification: (NotificationUiModel) -> Unit,
    onClick: (NotificationUiModel) -> Unit,
    setVisibleDropDownNotificationId: (String, Boolean) -> Unit
) {
    // No state is held or derived here; each flag and callback passes straight through.
    NotificationItem(
        notification = notification,
        isSelected = isSelected,
        isDropDownVisible = isDropDownVisible,
        selectionModeVisibility = selectionModeVisibility,
        onReadNotification = onReadNotification,
        onSelectNotification = onSelectNotification,
        onClick = onClick,
        setVisibleDropDownNotificationId = setVisibleDropDownNotificationId
    )
}

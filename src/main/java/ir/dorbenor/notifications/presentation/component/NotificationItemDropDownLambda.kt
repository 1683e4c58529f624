/*
 * Builds no-argument callbacks that open or close the drop-down for one notification by calling
 * the shared setter with that notification's id.
 */
package ir.dorbenor.notifications.presentation.component

import ir.dorbenor.notifications.presentation.model.NotificationUiModel

private fun NotificationItemDropDownLambda(
    setVisibleDropDownNotificationId: (Int, Boolean) -> Unit,
    notification: NotificationUiModel
): () -> Unit {
    return {
        setVisibleDropDownNotificationId(notification.id, true)
    }
}

private fun NotificationItemDropDownDismissLambda(
    setVisibleDropDownNotificationId: (Int, Boolean) -> Unit,
    notification: NotificationUiModel
): () -> Unit {
    return {
        // Uses the same setter and id as the opener, but passes false to mark the drop-down
        // hidden.
        setVisibleDropDownNotificationId(notification.id, false)
    }
}

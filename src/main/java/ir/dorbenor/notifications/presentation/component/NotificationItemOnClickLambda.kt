/*
 * Turns a per-notification handler into a no-argument click callback that captures the
 * notification either whole or by its id.
 */
package ir.dorbenor.notifications.presentation.component

import ir.dorbenor.notifications.presentation.model.NotificationUiModel

private fun NotificationItemOnClickLambda(
    onClick: (NotificationUiModel) -> Unit,
    notification: NotificationUiModel
): () -> Unit {
    return { onClick(notification) }
}

private fun NotificationItemOnIdClickLambda(
    onClick: (Int) -> Unit,
    notification: NotificationUiModel
): () -> Unit {
    // Only the id is passed, for handlers keyed by id.
    return { onClick(notification.id) }
}

/*
 * Shows the notification empty state as one item inside a lazy list, because it extends
 * LazyItemScope.
 */
package ir.dorbenor.notifications.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.notifications.presentation.component.NotificationEmptyState

@Composable
private fun LazyItemScope.NotificationsScreenEmpty() {
    NotificationEmptyState()
}

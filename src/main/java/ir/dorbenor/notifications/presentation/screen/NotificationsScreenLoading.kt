/*
 * Shows a loading indicator as one lazy-list item, stretched to the full width of the list.
 */
package ir.dorbenor.notifications.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.CustomLoading

@Composable
private fun LazyItemScope.NotificationsScreenLoading() {
    // The modifier sets only the width; the height is left to CustomLoading.
    CustomLoading(
        modifier = Modifier.fillMaxWidth()
    )
}

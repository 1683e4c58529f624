/*
 * Wraps NotificationsTopBar in a private composable that forwards its filter, selection and
 * drop-down state plus its callbacks unchanged. It holds no state itself: the visibility flags,
 * the all-selected flag and the selected count come in as values, and the bar reports changes back
 * only through the setter and click callbacks.
 */
package ir.dorbenor.notifications.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun NotificationsTopBarContent(
    modifier: Modifier,
    unreadFilterStatus: Boolean,
    isSelectionModeVisible: Boolean,
    isDropDownVisible: Boolean,
    allItemsAreSelected: Boolean,
    selectedItemsCount: Int,
    onBackPressed: () -> Unit,
    setMenuDropDownVisibility: (Boolean) -> Unit,
    setSelectionModeVisibility: (Boolean) -> Unit,
    onAllItemsCheckBoxClicked: (Boolean) -> Unit,
    readSelectedNotifications: () -> Unit,
    onClickFilter: () -> Unit
) {
    // Arguments are passed by name, so selectedItemsCount sitting in a different position here
    // does not change which value each parameter receives.
    NotificationsTopBar(
        modifier = modifier,
        unreadFilterStatus = unreadFilterStatus,
        isSelectionModeVisible = isSelectionModeVisible,
        isDropDownVisible = isDropDownVisible,
        allItemsAreSelected = allItemsAreSelected,
        onBackPressed = onBackPressed,
        setMenuDropDownVisibility = setMenuDropDownVisibility,
        selectedItemsCount = selectedItemsCount,
        setSelectionModeVisibility = setSelectionModeVisibility,
        onAllItemsCheckBoxClicked = onAllItemsCheckBoxClicked,
        readSelectedNotifications = readSelectedNotifications,
        onClickFilter = onClickFilter
    )
}

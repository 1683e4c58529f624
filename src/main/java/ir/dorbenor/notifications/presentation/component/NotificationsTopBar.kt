/*
 * Draws the inbox bar in one of two layouts, chosen by isSelectionModeVisible. It is stateless:
 * the selected count, the select-all check, the filter status and the menu's visibility come in as
 * parameters, and every tap goes out through a callback. Each menu item closes the menu before
 * running its action. The caller therefore owns the menu's visibility and must feed the new value
 * back for the menu to open or close.
 */
package ir.dorbenor.notifications.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The inbox's bar. Normally: back, the title and a menu with the unread filter and selection mode.
 * In selection mode: close, select all, the count and "mark read".
 */
@Composable
fun NotificationsTopBar(
    modifier: Modifier = Modifier,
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
    onClickFilter: () -> Unit,
) {
    // A fixed 56dp white row with its children centred vertically.
    Row(
        modifier.fillMaxWidth().height(56.dp).background(LocalColors.current.iWhite),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSelectionModeVisible) {
            // Close leaves selection mode through the same callback the menu uses to enter it.
            IconButton(onClick = { setSelectionModeVisibility(false) }) { Icon(Icons.Filled.Close, contentDescription = null) }
            // Passes the opposite of the current check, so tapping while everything is selected
            // asks to deselect all. The screen pairs this with the loaded unread ids.
            SimpleCheckBox(checked = allItemsAreSelected, onClick = { onAllItemsCheckBoxClicked(!allItemsAreSelected) })
            // weight(1f) on the count text pushes the read button to the row's end.
            RTLText(text = "$selectedItemsCount انتخاب شده", modifier = Modifier.weight(1f))
            // Disabled at zero selected items, so an empty read request can't be sent.
            CustomTextButton(text = "خوانده شد", onClick = readSelectedNotifications, enabled = selectedItemsCount > 0)
        } else {
            // The auto-mirrored arrow flips with the layout direction, so it points the right way
            // in right-to-left layouts.
            IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            RTLText(text = "اعلان‌ها", modifier = Modifier.weight(1f), style = LocalTypography.current.button)
            Box {
                IconButton(onClick = { setMenuDropDownVisibility(true) }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
                DropdownMenu(expanded = isDropDownVisible, onDismissRequest = { setMenuDropDownVisibility(false) }) {
                    // The label follows unreadFilterStatus, but onClickFilter carries no value, so
                    // the view model alone decides the new filter.
                    DropdownMenuItem(onClick = {
                        setMenuDropDownVisibility(false)
                        onClickFilter()
                    }) { RTLText(text = if (unreadFilterStatus) "نمایش همه" else "فقط خوانده نشده‌ها") }
                    // Entering selection mode is reported as true. The bar switches layout only
                    // once the caller passes isSelectionModeVisible back in.
                    DropdownMenuItem(onClick = {
                        setMenuDropDownVisibility(false)
                        setSelectionModeVisibility(true)
                    }) { RTLText(text = "انتخاب") }
                }
            }
        }
    }
}

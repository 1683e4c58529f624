/*
 * Renders one inbox row and the empty-inbox message. NotificationItem holds no state: whether it
 * is selected, whether selection mode is on and whether its menu is open all come in as
 * parameters. Every interaction reports the notification id back through a callback. A row tap
 * selects in selection mode and opens the notification otherwise. The per-item menu exists only
 * for unread items outside selection mode.
 */
package ir.dorbenor.notifications.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.presentation.widget.network.NetworkText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.notifications.presentation.model.NotificationUiModel

/**
 * One row of the inbox: a dot while unread, the title, text and time; in selection mode a check
 * box, otherwise a menu that marks the notification read.
 */
@Composable
fun NotificationItem(
    notification: NotificationUiModel,
    isSelected: Boolean,
    isDropDownMenuVisible: Boolean,
    isSelectionModeVisibility: Boolean,
    onReadNotification: (Int) -> Unit,
    onSelectNotification: (Int) -> Unit,
    onClickNotificationItem: (Int) -> Unit,
    setVisibleDropDownNotificationId: (Int, Boolean) -> Unit,
) {
    val id = notification.id
    // The whole row is tappable. In selection mode the row and the check box both call
    // onSelectNotification, so either toggles the same selection.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { if (isSelectionModeVisibility) onSelectNotification(id) else onClickNotificationItem(id) }
            .padding(LocalDimensions.current.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSelectionModeVisibility) {
            SimpleCheckBox(checked = isSelected, onClick = { onSelectNotification(id) })
        }
        // An 8dp dot: blue while unread, white once read.
        Box(Modifier.padding(horizontal = 4.dp).size(8.dp).background(
            if (notification.isUnread) LocalColors.current.iBlue else LocalColors.current.iWhite, CircleShape))
        // weight(1f) lets the texts take the width between the dot and the menu button.
        Column(Modifier.weight(1f)) {
            NetworkText(notification.title, textAlign = TextAlign.Start, style = LocalTypography.current.button)
            NetworkText(notification.content, textAlign = TextAlign.Start)
            // A null time is shown as an empty line.
            RTLText(text = notification.time.orEmpty(), color = LocalColors.current.iTextColorNonSignificant)
        }
        // Read items, and every item in selection mode, get no menu, since its only action is to
        // mark the item read.
        if (!isSelectionModeVisibility && notification.isUnread) {
            Box {
                // Opening only reports (id, true). The caller records which id has its menu open
                // and passes isDropDownMenuVisible back, so at most one row's menu can be open.
                IconButton(onClick = { setVisibleDropDownNotificationId(id, true) }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                // An outside tap or back reports (id, false) to close it.
                DropdownMenu(expanded = isDropDownMenuVisible, onDismissRequest = { setVisibleDropDownNotificationId(id, false) }) {
                    // The menu is closed before the read request, so it doesn't linger on a row
                    // that is about to lose its menu.
                    DropdownMenuItem(onClick = {
                        setVisibleDropDownNotificationId(id, false)
                        onReadNotification(id)
                    }) { RTLText(text = "خوانده شد") }
                }
            }
        }
    }
}

/** The inbox with nothing in it. */
@Composable
fun NotificationEmptyState() {
    // Centred, full-width text, dimmed with the non-significant colour.
    RTLText(
        text = "اعلانی وجود ندارد.",
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingLarge),
        textAlign = TextAlign.Center,
        color = LocalColors.current.iTextColorNonSignificant,
    )
}

/*
 * Draws a horizontally centered row with an add icon followed by a right-to-left label. The row
 * has no click handler, so any tap handling must come from where it is placed.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
fun NewTicketRow() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The content description gives screen readers a label for this icon.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "new ticket",
        )
        RTLText(
            text = "ایجاد گفتگوی جدید"
        )
    }
}

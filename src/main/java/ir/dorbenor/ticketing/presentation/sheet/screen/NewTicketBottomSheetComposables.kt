package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
private fun NewTicketTitle() {
    // TextAlign.Start follows layout direction, so under right-to-left layout the title aligns
    // right.
    RTLText(
        text = "عنوان",
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun NewTicketDescription() {
    RTLText(
        text = "مشکلات خود را شرح دهید",
        textAlign = TextAlign.Start,
    )
}

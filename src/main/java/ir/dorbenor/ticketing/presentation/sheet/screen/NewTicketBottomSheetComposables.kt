/*
 * Builds the bottom sheet for writing a new ticket: two labelled text fields whose text lives in
 * state remembered inside the sheet, and a button that packs both values into a NewTicketModel and
 * hands it to the caller's onSend. The caller decides when the sheet shows and what a tap outside
 * it does, and passes both through BottomSheetTemplate.
 */
package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.ticketing.data.model.NewTicketModel

@Composable
private fun NewTicketTitle() {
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

/**
 * The new-ticket sheet of the ticket list: a title and a description, sent together; the list's
 * ViewModel validates them and opens the new ticket's chat.
 */
@Composable
fun BoxScope.NewTicketBottomSheet(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    onSend: (NewTicketModel) -> Unit,
) {
    // Field text is kept in remembered state, so it survives recomposition. It lasts only while
    // this composable stays in the composition, and nothing here clears it after sending.
    val title = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onOutsidePressed) {
        Column(Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingLarge)) {
            NewTicketTitle()
            // The title input is single-line. Each keystroke writes back into title, which is what
            // makes the field show the new text on the next recomposition.
            TextInput(value = title.value, onValueChange = { title.value = it }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            NewTicketDescription()
            TextInput(value = message.value, onValueChange = { message.value = it }, modifier = Modifier.fillMaxWidth(), height = 120.dp)
            // Sends whatever is currently typed, empty strings included; this composable does no
            // checking of its own.
            CustomFillButton(
                text = "ارسال",
                onClick = { onSend(NewTicketModel(title = title.value, message = message.value)) },
                modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.paddingLarge),
            )
        }
    }
}

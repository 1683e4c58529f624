/*
 * Builds the body of the rate-the-app dialog on a white card with 16dp rounded corners and 16dp
 * gaps. Showing it in a dialog and acting on either choice are left to the caller, and both
 * callbacks default to doing nothing.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors

/** The rate-the-app dialog: RateStoreContent with a button to the store and one to close. */
@Composable
fun RateStoreDialogContent(onDismissRateStoreDialog: () -> Unit = {}, onRateToStore: () -> Unit = {}) {
    Column(
        modifier = Modifier.background(LocalColors.current.iWhite, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // RateStoreContent takes no arguments here, so the upper part of the dialog is the same
        // every time.
        RateStoreContent()
        // The two buttons split the row equally by weight, with the dismiss button composed first.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            CustomOutlinedButton(text = "بعدا", onClick = onDismissRateStoreDialog, modifier = Modifier.weight(1f))
            // Neither button closes the dialog by itself; the callbacks decide what happens to it.
            CustomFillButton(text = "امتیاز می‌دهم", onClick = onRateToStore, modifier = Modifier.weight(1f))
        }
    }
}

/*
 * Builds the body of a confirmation dialog: a rounded white card holding a header with title and
 * dismiss control, a thin divider, the description and one full-width confirm button. The caller
 * supplies the texts, the button colors and both callbacks. The button runs the confirm callback
 * and then the dismiss callback, so the caller never has to close the dialog after confirming.
 */
package ir.dorbenor.core.presentation.widget.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.navbar.TopRoundedHeader
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
internal fun ConfirmableDialogContent(
    title: String,
    onDismiss: () -> Unit,
    description: String,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    confirmButtonTextColor: Color,
    confirmButtonBackgroundColor: Color,
    confirmButtonBorderColor: Color
) {
    // Clip comes before background so the white fill takes the 16 dp rounded corners; swapping
    // them would paint square corners. The card is always 320 dp wide, whatever the screen width.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalColors.current.iWhite)
            .width(320.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets the same onDismiss, so the dialog can also be closed without confirming.
        TopRoundedHeader(title = title, onDismiss = onDismiss)
        Divider(
            Modifier.fillMaxWidth(),
            color = LocalColors.current.iGreyLight,
            thickness = 0.5.dp
        )
        RTLText(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            text = description,
            style = LocalTypography.current.description
        )
        // Confirming also closes the dialog
        val onClick = remember(onConfirm, onDismiss) {
            {
                // Confirm runs first, so its work happens before dismiss closes the dialog; if
                // onConfirm throws, onDismiss is not reached.
                onConfirm()
                onDismiss()
            }
        }
        // Padding follows fillMaxWidth, so the 16 dp inset falls inside the full width: the 320 dp
        // card leaves the button 288 dp wide.
        ItollButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = confirmButtonText,
            height = 38.dp,
            onClick = onClick,
            textColor = confirmButtonTextColor,
            backgroundColor = confirmButtonBackgroundColor,
            borderColor = confirmButtonBorderColor,
            fontSize = 14.sp
        )
    }
}

/*
 * Shows a modal loading dialog: a white rounded card holding the grey-tinted logotype above
 * CustomLoading. The dialog stays as long as the caller keeps composing GeneralLoading. Back
 * presses and outside taps only reach onDismiss, so hiding the dialog is the caller's job.
 */
package ir.dorbenor.core.presentation.widget.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.mycarapp.R

/** A loading dialog: a white card with the grey logo over the loading indicator. */
@Composable
fun GeneralLoading(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // The 40 dp horizontal padding keeps the card clear of the dialog window's sides.
        Card(
            modifier = Modifier.padding(horizontal = 40.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = LocalColors.current.iWhite
        ) {
            Column(
                Modifier.fillMaxWidth().padding(24.dp),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                // requiredHeight and requiredWidth force the logo to 32 by 120 dp even if the
                // column's constraints are tighter. ColorFilter.tint recolours the whole drawable
                // grey.
                Image(
                    painterResource(R.drawable.ic_logotype), null,
                    Modifier.requiredHeight(32.dp).requiredWidth(120.dp),
                    colorFilter = ColorFilter.tint(LocalColors.current.iGrey)
                )
                // A 4 dp gap separates the logo from the loading indicator.
                Spacer(Modifier.size(4.dp))
                CustomLoading()
            }
        }
    }
}

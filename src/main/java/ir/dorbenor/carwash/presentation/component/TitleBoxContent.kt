/*
 * Shows a title above a description as a composable function object, so an instance can go
 * anywhere a @Composable () -> Unit is expected. Colors and text styles are read from the current
 * theme locals on each composition.
 */
package ir.dorbenor.carwash.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

internal class TitleBoxContent(val title: String, val description: String) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Weight 1f gives the column all the width the row has left. Since it is the row's
            // only child, it fills the row.
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)
            ) {
                Text(text = title, color = LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallBold)
                Text(
                    text = description, color = LocalColors.current.iGrey6B, style = LocalTypography.current.contentVeryVerySmall
                )
            }
        }
    }
}

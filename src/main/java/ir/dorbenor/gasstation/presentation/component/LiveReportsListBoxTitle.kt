/*
 * Shows the centered title of the live reports list in the theme's text color, using the theme's
 * very small typography at medium weight.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

@Composable
fun LiveReportsListBoxTitle() {
    // wrapContentSize sizes the text to its own content, so the 20dp side and 4dp top and bottom
    // padding wrap it closely; the style copies contentVerySmall and changes only the font weight.
    Text(
        text = stringResource(R.string.gas_station_real_time_reports_title),
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 20.dp, vertical = 4.dp),
        color = LocalColors.current.iTextColor,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.contentVerySmall.copy(fontWeight = FontWeight.Medium),
    )
}

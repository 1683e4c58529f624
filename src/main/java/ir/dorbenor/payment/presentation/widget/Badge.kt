/*
 * Draws a short text label in small white type on a rounded background, green when enabled and
 * light grey otherwise.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/** A small rounded label beside a payment type's title; grey when the type is disabled. */
@Composable
fun Badge(text: String, isEnabled: Boolean) {
    // The background comes before the padding in the modifier chain, so the 8dp by 2dp padding
    // sits inside the coloured shape instead of around it.
    RTLText(
        text = text,
        modifier = Modifier
            .background(
                if (isEnabled) LocalColors.current.iGreenDark else LocalColors.current.iGreyLight,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = LocalColors.current.iWhite,
        style = LocalTypography.current.contentSmall
    )
}

/*
 * Draws a small rounded badge whose background and text colours come from optional colour strings,
 * each turned into a colour by getColor, with a theme colour when the string is null.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.ui.TextUiModel
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.getColor

/** A tile's badge: its text on a pill in the server's colour (red when it sends none). */
@Composable
fun BadgeItem(modifier: Modifier, color: String?, text: TextUiModel) {
    // The 12dp corner radius and 8dp side padding make the pill; there is no vertical padding, so
    // its height follows the text and the caller's modifier.
    Box(
        modifier = modifier
            .background(color?.let { getColor(it) } ?: LocalColors.current.iRedDark, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A missing text colour falls back to the theme white, so a badge with no colours at all
        // is white text on the dark red.
        Text(text.text, color = text.textColor?.let { getColor(it) } ?: LocalColors.current.iWhite,
            style = LocalTypography.current.contentVerySmall)
    }
}

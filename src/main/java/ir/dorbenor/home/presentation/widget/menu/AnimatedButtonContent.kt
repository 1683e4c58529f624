/*
 * Draws a centered row with right-to-left text, followed by an 8 dp gap and the icon when an icon
 * lambda is supplied. Because invoke extends AnimatedVisibilityScope, it can only be called inside
 * animated-visibility content. The text is passed on each call, while the style and icon are fixed
 * when the object is constructed.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText

internal class AnimatedButtonContent(
    private val style: TextStyle,
    private val icon: (@Composable RowScope.() -> Unit)?,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(btnText: String) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RTLText(text = btnText, modifier = Modifier, textAlign = TextAlign.Center, style = style)
            // With no icon, no spacer is drawn, so the text stays exactly centered in the row.
            if (icon != null) {
                Spacer(Modifier.width(8.dp))
                icon()
            }
        }
    }
}

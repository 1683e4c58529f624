/*
 * Draws a square, tappable checkbox as a transparent bordered card whose check mark fades in and
 * out as isChecked changes. The caller owns the checked state: a tap only calls onClick, so the
 * box changes only when the caller passes a new isChecked. When the box is disabled, taps are
 * ignored and the border turns a faint grey.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalColors

val CHECKBOX_DEFAULT_SIZE = 42.dp

@Composable
fun CustomCheckBox(
    isChecked: Boolean,
    isEnabled: Boolean = true,
    borderColor: Color = LocalColors.current.iBlueDark,
    size: Dp = CHECKBOX_DEFAULT_SIZE,
    padding: Dp = 10.dp,
    onClick: () -> Unit,
) {
    // Modifier order matters here. requiredSize fixes a 42dp touch area, and clickable covers all
    // of it. Padding comes after both, so with the defaults the bordered box is drawn at 22dp (42
    // minus 10 on each side), while the whole 42dp still takes taps. The composed block lets
    // remember keep one interaction source across recompositions.
    Card(
        modifier = Modifier
            .requiredSize(size)
            .composed {
                // Click handling without a ripple indication
                clickable(
                    enabled = isEnabled,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClick.invoke()
                }
            }.padding(padding),
        shape = RoundedCornerShape(UiConstant.BorderRadiusLow),
        backgroundColor = Color.Transparent,
        border = BorderStroke(
            width = 2.dp,
            color =
            if (isEnabled)
                borderColor
            else
                LocalColors.current.iGrey.copy(alpha = 0.3f)
        ),
        elevation = 0.dp,
    ) {
        // Crossfade keys on isChecked and fades between the icon and an empty box, using a
        // non-bouncy, medium-stiffness spring instead of a fixed duration.
        Crossfade(
            targetState = isChecked,
            modifier = Modifier.fillMaxSize(),
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMedium
            )
        ) { checked ->
            if (checked) {
                // When unchecked, nothing is drawn, so only the border shows.
                CustomCheckBoxIcon()
            }
        }
    }
}

/*
 * Draws one auto-pay settings row: a switch at the start, an optional info icon beside it, and the
 * title pushed to the far end. The switch's value comes from isSwitchChecked and each toggle is
 * reported through onSwitchToggled, so the checked state is held by the caller.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun AutoPaySwitch(
    title: String,
    isSwitchChecked: Boolean,
    onSwitchToggled: (Boolean) -> Unit,
    onInfoButtonClicked: (() -> Unit)?,
) {
    // requiredHeight fixes the row's height so parent constraints cannot shrink or stretch it.
    // Horizontal padding is 16dp on each side, and vertical padding comes from UiConstant.
    Row(
        Modifier
            .requiredHeight(UiConstant.AutoPaySwitchHeight.dp)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = UiConstant.AutoPaySwitchVerticalPadding.dp,
            ),
        Arrangement.Center,
        Alignment.CenterVertically,
    ) {
        CustomSwitch(isSwitchChecked, onCheckedChange = onSwitchToggled)
        // Passing null for the callback omits the icon entirely, so the spacer follows the switch
        // directly.
        if (onInfoButtonClicked != null) {
            // Modifier order matters here: clickable comes before padding, so the tap area
            // includes the 8dp and 4dp padding and spans the row's full inner height.
            Icon(
                Icons.Rounded.Info,
                null,
                Modifier.fillMaxHeight()
                    // Clickable without a ripple indication.
                    .composed {
                        // remember keeps one interaction source across recompositions of this
                        // modifier. indication = null removes the visual press feedback while taps
                        // still reach the callback.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            onInfoButtonClicked()
                        }
                    }
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp,
                    ),
                tint = LocalColors.current.iGreyLight,
            )
        }
        // With weight 1f the spacer takes all leftover width, which pushes the title to the row's
        // end and leaves Arrangement.Center with no visible effect.
        Spacer(Modifier.weight(1f))
        RTLText(
            title,
            style = LocalTypography.current.contentVerySmall
                .copy(color = LocalColors.current.iTextColorNonSignificant),
        )
    }
}

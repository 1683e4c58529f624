/*
 * Draws one row of a feature-availability sheet, with a toggle switch at one end and the title at
 * the other, pushed apart across the full width by SpaceBetween. The switch starts from isChecked
 * and passes each change to onToggled.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun FeatureAvailabilityModificationSheetTableRow(
    title: String,
    isChecked: Boolean,
    onToggled: (Boolean) -> Unit,
) {
    val paddingSmall = LocalDimensions.current.paddingSmall
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.paddingExtraLarge, vertical = paddingSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // isChecked is passed only as the switch's initial value, so whether a later change to it
        // moves the switch depends on CustomSwitch.
        CustomSwitch(initValue = isChecked, onCheckedChange = onToggled)
        RTLText(
            text = title,
            style = LocalTypography.current.content,
        )
    }
}

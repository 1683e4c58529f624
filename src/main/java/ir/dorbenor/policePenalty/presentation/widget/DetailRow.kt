/*
 * Lays out a label and an optional value with an optional unit across the full width of a row,
 * with each part in its own text style.
 */
package ir.dorbenor.policePenalty.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

/** One row of payment details: a label at the start, and the value with its unit at the end. */
@Composable
fun DetailRow(
    label: String,
    value: String? = null,
    showUnit: Boolean = false,
    unitText: String = "",
    textStyle: TextStyle = LocalTypography.current.content,
    valueTextStyle: TextStyle = LocalTypography.current.contentBold,
    unitTextStyle: TextStyle = LocalTypography.current.contentSmall,
) {
    // SpaceBetween pushes the label and the value group to opposite ends, with 6dp of padding
    // above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(text = label, style = textStyle)
        // Keeps the value and its unit 4dp apart and centred on one line.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null value draws no value text.
            value?.let { RTLText(text = it, style = valueTextStyle) }
            // The unit is drawn whenever showUnit is true, even when value is null.
            if (showUnit) RTLText(text = unitText, style = unitTextStyle)
        }
    }
}

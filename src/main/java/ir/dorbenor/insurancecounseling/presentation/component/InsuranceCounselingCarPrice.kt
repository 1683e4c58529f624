/*
 * Draws one selectable price row for the insurance counselling form. The caller owns selection:
 * isChecked picks the border colour and the radio state. Every press, on the row or on the radio,
 * goes to onClicked.
 */
package ir.dorbenor.insurancecounseling.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.theme.AppTheme

/**
 * One car-price band of the insurance counselling form: a radio row that is checked when it is the
 * selected band, and reports a press through onClicked.
 */
@Composable
fun InsuranceCounselingCarPrice(
    modifier: Modifier = Modifier,
    carPriceTitle: String,
    isChecked: Boolean,
    onClicked: () -> Unit,
    carPriceIcon: Painter? = null,
) {
    // The border comes before noRippleClickable and padding, so the whole bordered area, padding
    // included, takes presses without a ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                1.dp,
                if (isChecked) AppTheme.colors.iBlue else AppTheme.colors.iGrey04,
                RoundedCornerShape(AppTheme.dimensions.primaryBorderRadius)
            )
            .noRippleClickable(onClicked)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio is wired to the same onClicked, so pressing it has the same result as pressing
        // the row.
        RadioButton(
            selected = isChecked,
            onClick = onClicked,
            colors = RadioButtonDefaults.colors(selectedColor = AppTheme.colors.iBlue),
        )
        // With no icon, the title follows the radio directly and keeps its 8dp start padding.
        carPriceIcon?.let { Icon(painter = it, contentDescription = null, modifier = Modifier.size(20.dp)) }
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = carPriceTitle,
            style = AppTheme.typography.contentSmall,
            color = AppTheme.colors.iTextColor,
        )
    }
}

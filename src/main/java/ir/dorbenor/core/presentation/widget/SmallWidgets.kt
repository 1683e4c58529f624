package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.TriStateCheckbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.core.theme.LocalTypography

/** A grey placeholder card that shimmers while its content loads. */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    Box(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(120.dp).shimmering()
    )
}

/** A row of three shimmering placeholder tiles. */
@Composable
fun ShimmerRow(modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        repeat(3) {
            Box(Modifier.weight(1f).height(80.dp).shimmering())
        }
    }
}

@Composable
private fun Modifier.shimmering() = placeholder(
    visible = true,
    color = LocalColors.current.iGreyLightest,
    shape = RoundedCornerShape(12.dp),
    highlight = PlaceholderHighlight.shimmer(highlightColor = LocalColors.current.iWhite)
)

/** A check box with an optional label after it. */
@Composable
fun SimpleCheckBox(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Int = 20,
    text: String? = null,
    textStyle: TextStyle = LocalTypography.current.contentSmall,
    checkedColor: Color = LocalColors.current.iBlue,
    uncheckedColor: Color = LocalColors.current.iGrey,
    enabled: Boolean = true
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onClick() },
            modifier = Modifier.size(size.dp),
            enabled = enabled,
            colors = CheckboxDefaults.colors(checkedColor = checkedColor, uncheckedColor = uncheckedColor)
        )
        if (text != null) {
            Spacer(Modifier.width(8.dp))
            RTLText(text = text, style = textStyle)
        }
    }
}

/**
 * The three-state form (a debt card's select-all box): [status] is drawn as checked, partly checked
 * or empty, and a tap hands on the next status: an empty box becomes Checked, any other Unchecked.
 * The colour of [textStyle] tints the box; [isFinal] is taken as the caller passes it and changes nothing here.
 */
@Composable
fun SimpleCheckBox(
    modifier: Modifier = Modifier,
    isFinal: Boolean = true,
    isEnabled: Boolean = true,
    status: IndeterminateCheckboxStatus,
    onCheck: (IndeterminateCheckboxStatus) -> Unit,
    textStyle: TextStyle = LocalTypography.current.contentSmall,
) {
    TriStateCheckbox(
        state = when (status) {
            IndeterminateCheckboxStatus.Checked -> ToggleableState.On
            IndeterminateCheckboxStatus.Indeterminate -> ToggleableState.Indeterminate
            IndeterminateCheckboxStatus.Unchecked -> ToggleableState.Off
        },
        onClick = {
            onCheck(if (status == IndeterminateCheckboxStatus.Unchecked) IndeterminateCheckboxStatus.Checked else IndeterminateCheckboxStatus.Unchecked)
        },
        modifier = modifier,
        enabled = isEnabled,
        colors = CheckboxDefaults.colors(checkedColor = textStyle.color.takeOrElse { LocalColors.current.iBlue })
    )
}

/** The grey placeholder text of an input. */
@Composable
fun InputPLaceHolder(text: String) {
    RTLText(text = text, color = LocalColors.current.iGrey, style = LocalTypography.current.contentSmall)
}

/** A unit or note shown at the end of an input, such as "لیتر". */
@Composable
fun TrailingText(trailingText: String) {
    RTLText(text = trailingText, color = LocalColors.current.iGreyDark, style = LocalTypography.current.contentVerySmall)
}

/** The eye icon of a password field: open while the password shows, crossed out otherwise. */
@Composable
fun ShowHidePasswordIcon(isVisible: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            if (isVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null,
            tint = LocalColors.current.iGreyDark
        )
    }
}

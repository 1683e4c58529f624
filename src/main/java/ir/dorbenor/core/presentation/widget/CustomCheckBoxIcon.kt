/*
 * Draws the check mark shown inside CustomCheckBox: a rounded check icon tinted with the theme's
 * white. It fills its parent minus 4dp of padding on each side, so the default 22dp box holds a
 * 14dp mark. The fixed content description is what accessibility services announce.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors

@Composable
fun CustomCheckBoxIcon() {
    Icon(
        imageVector = Icons.Rounded.Check,
        contentDescription = "checkbox",
        modifier = Modifier.fillMaxSize().padding(4.dp),
        tint = LocalColors.current.iWhite
    )
}

/*
 * Shows a failed load as a centred column: an error line in the theme's error colour above a retry
 * button. The button is CustomTextButton with a refresh icon and the green colour, and its tap
 * goes straight to onRetry; nothing else happens here.
 */
package ir.dorbenor.core.presentation.widget.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/** A failed load: an error line and a retry button that calls onRetry. */
@Composable
fun ErrorView(onRetry: () -> Unit) {
    // The column fills the width inside 16 dp of padding, with its two children 8 dp apart and
    // centred.
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally
    ) {
        RTLText(
            text = "خطا در دریافت اطلاعات",
            color = LocalColors.current.iErrorColor,
            style = LocalTypography.current.contentSmall
        )
        // The icon has no content description, so screen readers announce only the button text.
        CustomTextButton(
            text = "تلاش مجدد",
            onClick = onRetry,
            icon = { Icon(Icons.Filled.Refresh, contentDescription = null) },
            color = LocalColors.current.iGreenDark
        )
    }
}

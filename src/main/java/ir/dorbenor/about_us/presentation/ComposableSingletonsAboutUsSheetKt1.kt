package ir.dorbenor.about_us.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

// Content of a CustomTextButton: a refresh icon tinted with the error color
val refreshIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        contentDescription = null,
        tint = LocalColors.current.iErrorColor,
    )
}

/*
 * Defines a row-scoped composable lambda that draws the filled refresh icon in the theme's
 * iErrorColor.
 */
package ir.dorbenor.aboutUs.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import ir.dorbenor.core.theme.LocalColors

/**
 * A null contentDescription marks the icon as decorative for accessibility services.
 */
internal val `lambda-1`: @Composable (RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null, tint =
        LocalColors.current.iErrorColor)
}

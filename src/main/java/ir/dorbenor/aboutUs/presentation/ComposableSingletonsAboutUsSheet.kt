package ir.dorbenor.aboutUs.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import b.CalendarComposables
import ir.dorbenor.core.theme.LocalColors

/**
 * Held at top level so the same lambda instance is reused across recompositions.
 */
internal val `lambda-1`: @Composable (RowScope.() -> Unit) = {
    Icon(imageVector = CalendarComposables.refresh, contentDescription = null, tint =
        LocalColors.current.iErrorColor)
}

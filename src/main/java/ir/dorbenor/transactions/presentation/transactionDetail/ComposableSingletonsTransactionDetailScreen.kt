/*
 * Holds a reusable composable lambda for a row that draws the rounded refresh icon tinted with the
 * theme's iErrorColor. It has no content description, so accessibility services treat it as
 * decorative.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

internal val refreshIcon: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null, tint = LocalColors.current.iErrorColor)
}

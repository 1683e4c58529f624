package ir.dorbenor.policePenalty.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import ir.dorbenor.core.theme.LocalColors

// Retry icon shown inside a CustomTextButton.
public val PolicePenaltyScreenLambda5: @Composable RowScope.() -> Unit = {
  Icon(Icons.Filled.Refresh, "try again", tint = LocalColors.current.iGreenDark)
}

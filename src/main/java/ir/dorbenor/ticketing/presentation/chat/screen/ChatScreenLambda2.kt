package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import ir.dorbenor.core.theme.LocalColors

// Content of the retry button: a white refresh icon.
internal val ChatScreenLambda2: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
        modifier = Modifier.requiredSize(16.dp),
        tint = LocalColors.current.iWhite
    )
}

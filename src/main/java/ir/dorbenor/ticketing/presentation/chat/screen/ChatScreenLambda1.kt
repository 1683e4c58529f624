package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.core.theme.LocalColors

// Pull-to-refresh indicator of the chat screen, tinted with the app's green.
internal val ChatScreenLambda1: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
    SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = refreshTrigger,
        contentColor = LocalColors.current.iGreen
    )
}

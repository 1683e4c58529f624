package ir.dorbenor.assist.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
 fun CarAssistContentScrollCheck(
    horizontalListState: ScrollState,
    carAssistantIsScrolled: () -> Unit,
)  {
    // Keyed on whether a scroll is in progress, so the check reruns each time scrolling starts
    // or stops.
    LaunchedEffect(horizontalListState.isScrollInProgress) {
        if (horizontalListState.isScrollInProgress)
            carAssistantIsScrolled()
    }
}

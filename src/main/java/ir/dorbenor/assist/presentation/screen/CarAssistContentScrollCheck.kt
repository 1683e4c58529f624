package ir.dorbenor.assist.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
 fun CarAssistContentScrollCheck(
    horizontalListState: ScrollState,
    carAssistantIsScrolled: () -> Unit,
)  {
    // Keyed on the ScrollState object, so the check reruns only when another state instance is
    // passed.
    LaunchedEffect(horizontalListState) {
        if (horizontalListState.isScrollInProgress)
            carAssistantIsScrolled()
    }
}

package ir.dorbenor.assist.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
 fun CarAssistScreenInitialEffect() {
    // Keyed on Unit, so the block starts once while this stays composed.
    LaunchedEffect(Unit) {
    }
}

/*
 * Starts subscribeCoroutine on resume. The view model's _lock flag stops a second launch until a
 * pause or stop clears it.
 */
package ir.dorbenor.assist.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel
import ir.dorbenor.assist.presentation.viewmodel.subscribeCoroutine
import kotlinx.coroutines.launch

@Composable
 fun CarAssistScreenLifecycleEffect(
    lifecycleEvent: Lifecycle.Event,
    viewModel: CarAssistViewModel,
) {
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            // Clearing the flag lets the next ON_RESUME start a new subscription.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                viewModel._lock = false
            }

            Lifecycle.Event.ON_RESUME -> {
                // Runs in viewModelScope, so it outlives this effect. For example, pause then
                // resume goes false, launch, true.
                if (!viewModel._lock) viewModel.viewModelScope.launch { subscribeCoroutine(viewModel) }
                viewModel._lock = true
            }

            else -> {}
        }
    }
}

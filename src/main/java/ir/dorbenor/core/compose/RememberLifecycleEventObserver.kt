/*
 * Lifecycle observer that copies every event it receives into a Compose MutableState, so readers
 * of that state see the latest event; it never resets the value to null.
 */
package ir.dorbenor.core.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class RememberLifecycleEventObserver(
    private val state: MutableState<Lifecycle.Event?>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        state.value = event
    }
}

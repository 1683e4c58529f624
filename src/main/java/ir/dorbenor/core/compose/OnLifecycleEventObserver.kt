/*
 * Lifecycle event observer visible only inside this module; unlike RememberLifecycleEventObserver,
 * it records no event and holds no state.
 */
package ir.dorbenor.core.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class OnLifecycleEventObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        throw NullPointerException()
    }

}

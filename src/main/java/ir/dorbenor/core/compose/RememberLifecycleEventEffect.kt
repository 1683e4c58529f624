/*
 * Serves as the body of a Compose DisposableEffect. On entry it registers an observer that writes
 * each lifecycle event of the given owner into the shared MutableState. On disposal it removes
 * that same observer.
 */
package ir.dorbenor.core.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class RememberLifecycleEventEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val state: MutableState<Lifecycle.Event?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = RememberLifecycleEventObserver(state)
        val localLifecycleOwner = lifecycleOwner
        val lifecycle = localLifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        // The owner and observer captured here are the ones used for addObserver, so removal
        // targets the lifecycle that holds this observer.
        return scope.onDispose {
            localLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

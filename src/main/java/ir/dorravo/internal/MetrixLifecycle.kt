/*
 * Wraps a LifecycleState so work passed to waitForUserId is tied to the completion that
 * userIdCaptured() signals.
 */
package ir.dorravo.internal

import android.content.Context

import ir.dorravo.internal.utils.common.LifecycleState

class MetrixLifecycle(val context: Context) {
    private val userIdFetchState = LifecycleState()

    internal fun userIdCaptured() {
        userIdFetchState.complete()
    }

    fun waitForUserId(todo: () -> Unit) {
        userIdFetchState.wait(todo)
    }
}

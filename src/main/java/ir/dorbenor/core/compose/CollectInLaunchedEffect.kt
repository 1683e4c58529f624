/*
 * Invoking it collects the flow, cancelling any unfinished handler call as soon as a newer value
 * arrives.
 */
package ir.dorbenor.core.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CollectInLaunchedEffect(val flow: Flow<Any?>, val function: suspend (Any?) -> Unit) {
    suspend operator fun invoke() {
        flow.collectLatest(function)
    }
}

/*
 * Runs one of three boolean-valued calls on an untyped receiver, casting the receiver to the type
 * that the classId branch needs.
 */
package ir.dorbenor.framework.logging.data

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

// Shared action class; classId selects which boolean action is run.
class AppOpenAction(val hasToken: Boolean, val classId: Int) : (Any?) -> Unit {

    /**
     * Any classId other than 0 or 1 sets the push opt-in, and a receiver of the wrong type for the
     * branch throws ClassCastException.
     */
    override fun invoke(receiver: Any?) {
        when (classId) {
            0 -> (receiver as LoggingEvent).appOpen(hasToken)
            1 -> (receiver as SemanticsPropertyReceiver).selected = hasToken
            else -> (receiver as LoggingEvent).setDevicePushOptIn(hasToken)
        }
    }
}

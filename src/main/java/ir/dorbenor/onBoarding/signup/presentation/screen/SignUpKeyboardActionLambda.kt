/*
 * Turns the keyboard's done action, and the Enter key, into a launched coroutine that clears focus
 * and then runs the given suspend callback. Both classes hold the same scope, focus manager and
 * callback, but one fits a keyboard-action slot and the other a key-event handler.
 */
package ir.dorbenor.onBoarding.signup.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda for handling keyboard action done events.
 */
internal class SignUpKeyboardActionLambda(
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val onKeyboardActionDone: suspend () -> Unit
) : (KeyboardActionScope) -> Unit {
    /**
     * Returns at once, and the callback runs later inside the launched coroutine.
     */
    override fun invoke(@Suppress("unused") scope: KeyboardActionScope) {
        coroutineScope.launch {
            focusManager.clearFocus()
            onKeyboardActionDone()
        }
    }
}

/**
 * Treats the Enter key like the keyboard's done action; never consumes the event.
 */
private class SignUpEnterKeyLambda(
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val onKeyboardActionDone: suspend () -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Enter) {
            coroutineScope.launch {
                focusManager.clearFocus()
                onKeyboardActionDone()
            }
        }
        // Any other key is ignored, and returning false leaves even Enter unconsumed for other
        // handlers.
        return false
    }
}

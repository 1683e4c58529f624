/*
 * Keyboard-action callback that clears the current focus without forcing it when the IME action
 * fires; the scope argument is ignored.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusOnAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(
        scope: KeyboardActionScope
    ) {
        focusManager.clearFocus(
            force = false
        )
    }
}

package ir.dorbenor.core.presentation.widget.box

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// Keyboard action of the search box: variant 3 moves focus down, every other variant clears focus.
internal class SearchBoxKeyboardAction(private val focusManager: FocusManager, private val classId: Int) :
    (KeyboardActionScope) -> Unit {
    /**
     * The action ignores the scope; the choice depends only on classId, which is fixed when the
     * action is built.
     */
    override fun invoke(scope: KeyboardActionScope) {
        if (classId == 3) focusManager.moveFocus(FocusDirection.Down)
        else focusManager.clearFocus()
    }
}
